/*
 * Drives the strip of subcategories in the category header, one tile per SubcategoryBean. Each
 * tile shows the bean's preview image and name, plus a decoration view that is visible only while
 * the bean is flagged isSel. Taps go through SubcategoryClickAction, which moves the flag,
 * repaints the old row and calls onSubcategoryClick. selectedPosition tracks the flagged row and
 * is seeded by CategoryWallpaperAdapter's header from the beans' flags.
 */
package app.wallpaper.category;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.imageview.ShapeableImageView;
import com.lemon.wallpaper.R;
import com.lemon.wallpaper.bean.SubcategoryBean;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.ContentBinding;

import widget.ViewClickUtils;

public final class SubcategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set by the category header to a SubcategorySelectForwarder; receives the tapped bean and its
     * position.
     */
    public Function2<? super SubcategoryBean, ? super Integer, Unit> onSubcategoryClick;
    /**
     * Index of the currently selected row; it is 0 until the header seeds it or a tap moves it.
     */
    public int selectedPosition;

    /**
     * The same list as the category's subs, so isSel changes made here are visible to
     * CategoryWallpaperAdapter.
     */
    public final List<SubcategoryBean> subcategories;

    public final class SubcategoryItemHolder extends RecyclerView.ViewHolder {

        public final ContentBinding viewBind;

        public SubcategoryItemHolder(ContentBinding viewBind) {
            super(viewBind.getLayout());
            this.viewBind = viewBind;
        }

        public final void bindData(SubcategoryBean subcategoryBean) {
            View subDecorateView = (View) this.viewBind.content;
            // Visibility is set both ways because holders are recycled and may carry a previous
            // row's state.
            subDecorateView.setVisibility(subcategoryBean.isSel ? View.VISIBLE : View.GONE);
            Glide.with(this.viewBind.getLayout().getContext()).load(subcategoryBean.preUrl).transition(DrawableTransitionOptions.withCrossFade()).into((ShapeableImageView) this.viewBind.tabs);
            ((AppCompatTextView) this.viewBind.pager).setText(subcategoryBean.name);
            ConstraintLayout root = this.viewBind.getLayout();
            // The click action captures this bean, while the position is read from the holder when
            // tapped.
            ViewClickUtils.setDebouncedOnClickListener(root, 0L, new SubcategoryClickAction(SubcategoryAdapter.this, this, subcategoryBean), 1);
        }
    }

    public SubcategoryAdapter(List<SubcategoryBean> subcategories) {
        this.subcategories = subcategories;
    }

    @Override
    public int getItemCount() {
        return this.subcategories.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SubcategoryItemHolder) {
            ((SubcategoryItemHolder) holder).bindData(this.subcategories.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_wallpaper_sub, parent, false);
        // missingId follows the lookups so the exception names the first missing child.
        int missingId = R.id.subDecorateView;
        View decorateView = ViewBindings.findChildViewById(view, R.id.subDecorateView);
        if (decorateView != null) {
            missingId = R.id.subImage;
            ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.subImage);
            if (imageView != null) {
                missingId = R.id.subName;
                AppCompatTextView nameView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.subName);
                if (nameView != null) {
                    // Here content carries the decoration view, tabs the image and pager the name,
                    // as bindData casts them.
                    ContentBinding binding = new ContentBinding((ConstraintLayout) view, decorateView, imageView, nameView);
                    return new SubcategoryItemHolder(binding);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
