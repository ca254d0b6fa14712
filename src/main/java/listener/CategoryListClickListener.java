/*
 * A click handler for the Home category button, written as a Kotlin Function1 so it can be passed
 * where a (View) -> Unit is expected. Each click builds a new focusable PopupWindow under the
 * anchor and fills its list with a CategoryAdapter over HomeFragView's category list. The adapter
 * and the pager share state: the row matching the pager's current item is marked selected, and a
 * tapped row moves the pager and dismisses the popup. Nothing happens while the fragment view's
 * binding is null.
 */
package listener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lemon.wallpaper.R;
import com.lemon.wallpaper.bean.CategoryInfoBean;
import com.lemon.wallpaper.module.main.home.HomeFragView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.ui.FooterBinding;

/**
 * Category button of the Home tab: opens a popup listing the categories, the current page's one
 * selected; a tap on one jumps the pager to its page and closes the popup.
 */
public final class CategoryListClickListener extends Lambda<Unit> implements Function1<View, Unit> {

    public final HomeFragView view;

    public CategoryListClickListener(HomeFragView view) {
        // Arity 1 for Lambda, matching the single View argument.
        super(1);
        this.view = view;
    }

    @Override
    public Unit invoke(View anchor) {
        FooterBinding binding = this.view.getBinding();
        if (binding != null) {
            // The binding's title view is cast to the ViewPager2 that holds the category pages.
            ViewPager2 viewPager = (ViewPager2) binding.title;
            View content = LayoutInflater.from(anchor.getContext()).inflate(R.layout.layout_popup_window_category_list, null);
            // Focusable, so the popup takes key events and the back key closes it.
            PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            RecyclerView list = content.findViewById(R.id.popupRecyclerView);
            // The adapter gets the pager and the popup so its rows can switch pages and close this
            // popup.
            list.setAdapter(new CategoryAdapter(this.view.getCategoryInfos(), viewPager, popup));
            // A tap on the popup's container view closes it without changing page.
            content.findViewById(R.id.llPopupContain).setOnClickListener(v -> popup.dismiss());
            popup.showAsDropDown(anchor);
        }
        return Unit.INSTANCE;
    }

    /**
     * One row per category; the pager's current page is shown selected.
     */
    public static final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final List<CategoryInfoBean> categories;
        public final ViewPager2 viewPager;
        public final PopupWindow popup;

        public CategoryAdapter(List<CategoryInfoBean> categories, ViewPager2 viewPager, PopupWindow popup) {
            this.categories = categories;
            this.viewPager = viewPager;
            this.popup = popup;
        }

        @Override
        public int getItemCount() {
            return this.categories.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row to itself.
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_category_popup, parent, false);
            // An empty anonymous ViewHolder is enough since the row's views are looked up with
            // findViewById at bind time.
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TextView name = holder.itemView.findViewById(R.id.tvCategoryName);
            name.setText(this.categories.get(position).name);
            // Selection follows the pager at bind time: with the pager on page 2, only row 2 is
            // selected.
            name.setSelected(position == this.viewPager.getCurrentItem());
            holder.itemView.setOnClickListener(v -> {
                // Reads the holder's position at click time rather than the bound position, and
                // setCurrentItem without a flag scrolls smoothly to the page.
                this.viewPager.setCurrentItem(holder.getBindingAdapterPosition());
                this.popup.dismiss();
            });
        }
    }
}
