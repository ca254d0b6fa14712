/*
 * Binds one wallpaper item: it loads the image with Glide into the item's ImageView, shows the
 * category name beneath it, and routes a debounced tap on the image through WallpaperClickHandler
 * to the listener field. While an image loads, or if it fails, a flat colour chosen by position
 * fills the view.
 */
package app.mine.tabs;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.lemon.wallpaper.R;
import com.lemon.wallpaper.bean.WallpaperBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import multitype.ItemBinder;
import multitype.BaseViewHolder;

import widget.ViewClickUtils;

public final class WallpaperAdapter extends ItemBinder {
    /**
     * Optional; the click handler reads it at tap time, so it can be set after items are bound,
     * and while it is null taps do nothing.
     */
    public OnWallpaperClickListener listener;
    /**
     * Six drawables picked by position modulo six; position 7, for example, uses index 1, the
     * second drawable.
     */
    public final int[] placeholders = {R.drawable.mw_placeholder_color_01, R.drawable.mw_placeholder_color_02,
            R.drawable.mw_placeholder_color_03, R.drawable.mw_placeholder_color_04,
            R.drawable.mw_placeholder_color_05, R.drawable.mw_placeholder_color_06};

    public interface OnWallpaperClickListener {
        void onItemClick(BaseViewHolder holder, int position, WallpaperBean wallpaper);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_mine_img_layout;
    }

    @Override
    public void bind(BaseViewHolder holder, Object item, int position) {
        WallpaperBean wallpaperBean = (WallpaperBean) item;
        ImageView imageView = holder.getView(R.id.mineImgIvWallpaper);
        // A new handler is made on each bind, capturing the holder, position and bean of this
        // binding.
        ViewClickUtils.setDebouncedOnClickListener(imageView, 0L, new WallpaperClickHandler(this, holder, position, wallpaperBean), 1);
        WallpaperBean.ImageInfoBean imageInfoOrNull = wallpaperBean.getImageInfo();
        String urlOrNull = imageInfoOrNull != null ? imageInfoOrNull.getUrl() : null;
        // Without image info or a URL, no request is started and the image view is not touched.
        if (urlOrNull != null) {
            RequestBuilder<Drawable> glideRequestBuilder = Glide.with(imageView.getContext()).asDrawable().load(urlOrNull);
            // the same drawable, picked by position, is passed to both calls
            glideRequestBuilder.placeholder(this.placeholders[position % this.placeholders.length]).error(this.placeholders[position % this.placeholders.length]).into(imageView);
        }
        TextView textView = holder.getView(R.id.mineImgTvName);
        WallpaperBean.CategoryInfoBean categoryInfoOrNull = wallpaperBean.getCategoryInfo();
        // A missing category shows as empty text, since setText treats null as an empty string.
        textView.setText(categoryInfoOrNull != null ? categoryInfoOrNull.getName() : null);
    }
}
