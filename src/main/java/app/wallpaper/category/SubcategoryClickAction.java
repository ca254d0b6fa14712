/*
 * Handles a tap on a subcategory tile. It moves the isSel flag from the previously selected bean
 * to this one, repaints the old row, and shows this row's decoration directly. It then notifies
 * the strip's listener and finally records the new selectedPosition.
 */
package app.wallpaper.category;

import android.view.View;

import com.lemon.wallpaper.bean.SubcategoryBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SubcategoryClickAction extends Lambda<Unit> implements Function1<View, Unit> {

    public final SubcategoryAdapter adapter;

    public final SubcategoryAdapter.SubcategoryItemHolder holder;

    public final SubcategoryBean subcategoryBean;

    public SubcategoryClickAction(SubcategoryAdapter subcategoryAdapter, SubcategoryAdapter.SubcategoryItemHolder subcategoryItemHolder, SubcategoryBean subcategoryBean) {
        super(1);
        this.adapter = subcategoryAdapter;
        this.holder = subcategoryItemHolder;
        this.subcategoryBean = subcategoryBean;
    }

    @Override
    public Unit invoke(View view) {
        onClick(view);
        return Unit.INSTANCE;
    }

    public final void onClick(View it) {
        // Clear the previous selection and refresh its row
        if (this.adapter.selectedPosition != this.holder.getBindingAdapterPosition()) {
            // Example: with row 2 selected, a tap on row 4 clears bean 2 and rebinds row 2, whose
            // decoration then hides; a tap on row 2 itself skips this block.
            this.adapter.subcategories.get(this.adapter.selectedPosition).isSel = false;
            this.adapter.notifyItemChanged(this.adapter.selectedPosition);
        }
        View subDecorateView = (View) this.holder.viewBind.content;
        // This row is updated in place rather than through notifyItemChanged, so its bean and
        // decoration change without a rebind.
        subDecorateView.setVisibility(View.VISIBLE);
        this.subcategoryBean.isSel = true;
        Function2 listener = this.adapter.onSubcategoryClick;
        if (listener != null) {
            // The listener fires on every tap, including repeat taps on the same row.
            // It still sees the previous selectedPosition, which is updated after it.
            listener.invoke(this.subcategoryBean, Integer.valueOf(this.holder.getBindingAdapterPosition()));
        }
        this.adapter.selectedPosition = this.holder.getBindingAdapterPosition();
    }
}
