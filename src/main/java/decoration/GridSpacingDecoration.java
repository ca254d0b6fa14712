/*
 * Reserves gaps around grid cells and paints them with the builder's drawable. getItemOffsets
 * sizes each cell's gaps from its adapter position and the GridLayoutManager span count, and
 * onDraw paints a bottom strip and a right strip for every visible child. The builder turns dp
 * into pixels with its context's display metrics.
 */
package decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing between the cells of a grid, painted with the builder's drawable: below every cell and
 * right of every cell but the last column's.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final Drawable drawable;
    public final int spacing;

    public GridSpacingDecoration(GridSpacingBuilder builder) {
        this.drawable = builder.drawable;
        this.spacing = builder.spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast needs a GridLayoutManager, and the column test below holds only when every item
        // spans one column.
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int position = parent.getChildAdapterPosition(view);
        // With spanCount 3 and spacing 8, positions 2 and 5 get right 0 and positions 0, 1, 3 and
        // 4 get right 8; a view with no adapter position reports -1, and -1 % 3 is -1, so it keeps
        // the gap.
        int right = position % spanCount == spanCount - 1 ? 0 : spacing;
        outRect.set(0, 0, right, spacing);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Without a drawable the gaps stay empty, though getItemOffsets still reserves them.
        if (drawable == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The bottom strip runs spacing pixels past the cell's right edge, so it also fills
            // the corner below the right strip.
            drawable.setBounds(child.getLeft(), child.getBottom(), child.getRight() + spacing, child.getBottom() + spacing);
            drawable.draw(c);
            drawable.setBounds(child.getRight(), child.getTop(), child.getRight() + spacing, child.getBottom());
            drawable.draw(c);
        }
    }

    public static class GridSpacingBuilder {
        public final Context context;
        public Drawable drawable;
        public int spacing;

        public GridSpacingBuilder(Context context) {
            this.context = context;
        }

        /**
         * Spacing in dp.
         */
        public void setSpacing(int dp) {
            // Rounds dp times density: 8 dp at density 2.75 gives 22 px.
            this.spacing = Math.round(dp * context.getResources().getDisplayMetrics().density);
        }
    }
}
