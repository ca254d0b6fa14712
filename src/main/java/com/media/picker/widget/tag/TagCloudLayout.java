package com.media.picker.widget.tag;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.tagcloud.TagCloudAttributes;

public class TagCloudLayout extends ViewGroup {

    /**
     * The gap added between wrapped lines, read from the line spacing attribute.
     */
    public int verticalSpacing;
    public int horizontalSpacing;

    public static final int DEFAULT_INDEX = 0;

    public BaseAdapter adapter;
    public OnTagClickListener clickListener;

    public AdapterDataObserver adapterObserver;

    public TagCloudLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TagCloudAttributes attributes = new TagCloudAttributes(context, attrs);
        verticalSpacing = attributes.lineSpacing;
        horizontalSpacing = attributes.tagSpacing;


    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Only the width is needed, because children are placed in this view's own coordinates.
        int width = r - l;

        int lineWidth = getPaddingLeft();
        int lineTop = getPaddingTop();
        int rightPadding = getPaddingRight();

        int lineHeight = 0;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // GONE children take no space, here as in onMeasure.
            if (child.getVisibility() == GONE) {
                continue;
            }

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();

            // A tag wraps when its width plus the current x plus the right padding would pass the
            // view width. Example: width 300, padding 10 on each side and x at 250 with a 50-wide
            // tag gives 310 > 300, so the tag moves to x 10 on the next line.
            if (childWidth + lineWidth + rightPadding > width) {
                lineWidth = getPaddingLeft();
                lineTop += verticalSpacing + lineHeight;
                lineHeight = childHeight;
            }
            // After the wrap check, so a tag opening a new line counts toward that line only.
            lineHeight = Math.max(childHeight, lineHeight);

            child.layout(lineWidth, lineTop, lineWidth + childWidth, lineTop + childHeight);
            // Spacing is added after every tag, including the last one on a line, so the next wrap
            // check counts it.
            lineWidth += childWidth + horizontalSpacing;
        }

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize with a desired size of 0 returns the spec size under EXACTLY and 0 under
        // AT_MOST or UNSPECIFIED.
        int maxWidth = ViewGroup.resolveSize(0, widthMeasureSpec);
        int lineWidth = 0;
        int lineHeight = 0;
        int height = 0;

        int left = getPaddingLeft();
        int right = getPaddingRight();
        int top = getPaddingTop();
        int bottom = getPaddingBottom();

        lineWidth = left;
        height = top;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams params = child.getLayoutParams();
            // Each child is measured against this view's specs minus the padding, using the
            // child's own layout width and height.
            int childWidthSpec = ViewGroup.getChildMeasureSpec(
                    widthMeasureSpec, left + right, params.width);
            int childHeightSpec = ViewGroup.getChildMeasureSpec(
                    heightMeasureSpec, top + bottom, params.height);
            child.measure(childWidthSpec, childHeightSpec);
            int childHeight = child.getMeasuredHeight();
            int childWidth = child.getMeasuredWidth();

            if (childWidth + lineWidth + right > maxWidth) {
                lineWidth = left;
                // As in onLayout, the finished line's height is added.
                height += verticalSpacing + lineHeight;
                lineHeight = childHeight;
            }
            lineHeight = Math.max(childHeight, lineHeight);
            lineWidth += childWidth + horizontalSpacing;

        }

        // The total is every finished line plus its spacing, then the last line's height and the
        // bottom padding. Example: top padding 10, two 40-high lines and spacing 8 give 10 + 8 +
        // 40, then + 40 + 10 = 108. DEFAULT_INDEX adds 0.
        setMeasuredDimension(maxWidth, ViewGroup.resolveSize(height + lineHeight + bottom + DEFAULT_INDEX, heightMeasureSpec));

    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Plain LayoutParams read from XML, so children's layout_width and layout_height are used
        // and margins are not.
        return new ViewGroup.LayoutParams(getContext(), attrs);
    }

    /**
     * A single observer is created once and reused across adapters. The new adapter must be
     * non-null, since it is registered without a check.
     */
    public void setAdapter(BaseAdapter adapter) {
        // The observer moves from the previous adapter to this one.
        if (this.adapter != null && adapterObserver != null) {
            this.adapter.unregisterDataSetObserver(adapterObserver);
        }
        this.adapter = adapter;

        if (adapterObserver == null) {
            adapterObserver = new AdapterDataObserver();
        }
        this.adapter.registerDataSetObserver(adapterObserver);

        // Builds the tags at once, so the new adapter's data shows without waiting for a change
        // notice.
        rebuildTags();

    }

    public void setItemClickListener(OnTagClickListener listener) {
        clickListener = listener;
    }


    public class AdapterDataObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            rebuildTags();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
        }
    }

    /**
     * Each call discards all children and asks the adapter for new views. Passing null as
     * convertView means no view is recycled, so every rebuild creates as many views as the
     * adapter's count.
     */
    public final void rebuildTags() {
        removeAllViews();
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each click listener captures its own position, so a click reports the index the tag
            // had at the last rebuild.
            final int position = i;
            View view = adapter.getView(position , null, null);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clickedView) {
                    // clickListener is read when the click happens, so a listener set after the
                    // tags were built still receives clicks.
                    if (clickListener != null) {
                        clickListener.onTagClick(position);
                    }

                }
            });
            addView(view);
        }

    }

    public interface OnTagClickListener {
        void onTagClick(int position);
    }


}
