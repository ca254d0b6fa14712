/*
 * RecyclerView decoration that reserves a strip of dividerSize pixels after each item and paints
 * the theme's divider drawable into it. The Builder loads android:listDivider from the context's
 * theme and defaults to vertical orientation and a 1dp size; the decoration copies its
 * orientation, size and drawable. getItemOffsets() reserves the space. onDraw() draws into that
 * space using each child's decorated bounds plus its current translation, so dividers follow
 * moving items.
 */
package widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import util.DimensionUtil;

/**
 * Draws a divider after each item; a VERTICAL orientation means dividers below, any other value
 * means dividers to the right.
 */
public final class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Single-entry attribute list; index 0 of the TypedArray read with it is the list divider
     * drawable.
     */
    public static final int[] ATTRS = {android.R.attr.listDivider};
    public final int orientation;
    public final Drawable divider;
    public final int dividerSize;
    public final Rect bounds = new Rect();

    /**
     * Values are copied once, so later changes to the builder leave this decoration as it is.
     */
    public DividerItemDecoration(Builder builder) {
        this.orientation = builder.orientation;
        this.dividerSize = builder.dividerSize;
        this.divider = builder.divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(state, "state");
        // Without a drawable no space is reserved, matching onDraw(), which draws nothing then.
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == RecyclerView.VERTICAL) {
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
            if (holder != null) {
                holder.getLayoutPosition();
            }
            // Space goes below every item, the last included, although onDraw() skips drawing the last
            // one.
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int top;
        int bottom;
        int right;
        int left;
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(state, "state");
        // Without a layout manager or a drawable nothing is drawn.
        if (parent.getLayoutManager() == null || divider == null) {
            return;
        }

        if (orientation == RecyclerView.VERTICAL) {
            // save() and restore() bracket the padding clip so it does not affect later drawing on
            // the same canvas.
            c.save();
            // With clipToPadding, dividers span the padded width and drawing is clipped to the
            // padded area; otherwise they span the full width with no clip.
            if (parent.getClipToPadding()) {
                left = parent.getPaddingLeft();
                right = parent.getWidth() - parent.getPaddingRight();
                top = parent.getPaddingTop();
                bottom = parent.getHeight() - parent.getPaddingBottom();
                c.clipRect(left, top, right, bottom);
            } else {
                left = 0;
                right = parent.getWidth();
            }

            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i += 1) {
                // The last visible child gets no divider.
                if (i != childCount - 1) {
                    View view = parent.getChildAt(i);
                    parent.getDecoratedBoundsWithMargins(view, bounds);
                    // Worked example: a decorated bottom of 200, translationY 0 and dividerSize 3
                    // give a divider from y 197 to 200.
                    top = bounds.bottom + Math.round(view.getTranslationY());
                    bottom = top - dividerSize;
                    Intrinsics.checkNotNull(divider);
                    divider.setBounds(left, bottom, right, top);
                    divider.draw(c);
                }
            }

            c.restore();
        } else {
            c.save();
            if (parent.getClipToPadding()) {
                top = parent.getPaddingTop();
                bottom = parent.getHeight() - parent.getPaddingBottom();
                left = parent.getPaddingLeft();
                right = parent.getWidth() - parent.getPaddingRight();
                c.clipRect(left, top, right, bottom);
            } else {
                bottom = parent.getHeight();
                top = 0;
            }

            int childCount = parent.getChildCount();
            // Unlike the vertical case, every child including the last gets a divider.
            for (int i = 0; i < childCount; i += 1) {
                View child = parent.getChildAt(i);
                Intrinsics.checkNotNull(parent.getLayoutManager());
                parent.getDecoratedBoundsWithMargins(child, bounds);
                // E.g. a decorated right edge of 300 and a size of 3 put the divider between x 297
                // and 300.
                right = Math.round(child.getTranslationX()) + bounds.right;
                left = right - dividerSize;
                Intrinsics.checkNotNull(divider);
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }

            c.restore();
        }
    }

    /**
     * Holds the settings for a DividerItemDecoration. Its fields are public, so callers can change
     * the orientation, size or drawable before passing the builder to the constructor.
     */
    public static final class Builder {

        public final Context context;
        public int orientation;
        public int thickness;

        public Drawable divider;
        public int dividerSize;

        public Builder(Context context) {
            this.context = context;
            this.orientation = RecyclerView.VERTICAL;
            this.thickness = DimensionUtil.dpToPx(1);
            this.dividerSize = DimensionUtil.dpToPx(1);
            // 从主题中加载 Drawable
            TypedArray value = context.obtainStyledAttributes(ATTRS); // 读取主题属性，将 ATTRS 作为参数传入后，返回一个 TypedArray
            Intrinsics.checkNotNullExpressionValue(value, "context.obtainStyledAttributes(ATTRS)");
            divider = value.getDrawable(0); // 读取 ATTR 的自定义值。这里读取的是 attr 中第一个自定义值
            // The TypedArray is released once the drawable has been read.
            value.recycle();
            // A null drawable is only logged; the decoration then reserves no space and draws
            // nothing.
            if (divider == null) {
                Log.w("DividerItem", "@android:attr/listDivider was not set in the theme used for this "
                        + "DividerItemDecoration. Please set that attribute all call setDrawable()");
            }
        }
    }
}
