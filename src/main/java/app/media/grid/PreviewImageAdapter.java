/*
 * Shows full-screen previews of local media in a RecyclerView. The constructor records the
 * display's width and height in pixels once. Each bound holder then loads its item with Glide,
 * downscaled to that size with memory and disk caching off, and passes it through ImageTransform
 * before showing it. The items list is held as given rather than copied, so changes to it need the
 * usual notify calls.
 */
package app.media.grid;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.media.picker.R;
import com.media.picker.bean.MediaLocalInfo;

import app.image2.ImageTransform;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class PreviewImageAdapter extends RecyclerView.Adapter {

    public List<MediaLocalInfo> items;

    /** Screen width (in pixels) */
    public int screenWidth = 0;

    /** Screen height (in pixels) */
    public int screenHeight = 0;

    public PreviewImageAdapter(@NonNull Context context, @NonNull List<MediaLocalInfo> items) {
        this.items = items;

        // Width and height come from two reads of the default display's metrics, taken once here,
        // so later size changes are not picked up.
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;

        dm = new DisplayMetrics();
        ((WindowManager) context.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
        screenHeight = dm.heightPixels;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows nothing rather than throwing.
        if (items == null) {
            return 0;
        }

        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_preview_image_detail_item, parent, false);

        return new PreviewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only PreviewViewHolder instances.
        PreviewViewHolder detailHolder = (PreviewViewHolder) holder;

        MediaLocalInfo media = items.get(position);

        detailHolder.render(media);
    }

    public class PreviewViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView thumbnail;

        public PreviewViewHolder(View view) {
            super(view);

            thumbnail = view.findViewById(R.id.image);
        }

        public void render(MediaLocalInfo media) {
            // create a new instance of the builder
            RequestBuilder<?> builder = null;

            // From API level Q onward, a content URI is loaded instead of the file path when one
            // is present; older systems, and items with no URI, use the path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                    media.contentUri != null) {

                // With both caches off, each rebind decodes the image again at up to screenWidth
                // by screenHeight.
                builder = Glide
                        .with(itemView.getContext())
                        .asBitmap()
                        .skipMemoryCache(true)

                        .diskCacheStrategy(DiskCacheStrategy.NONE)

                        .override(screenWidth, screenHeight)
                        .load(media.contentUri);
            } else {
                builder = Glide
                        .with(itemView.getContext())
                        .asBitmap()
                        .skipMemoryCache(true)

                        .diskCacheStrategy(DiskCacheStrategy.NONE)

                        .override(screenWidth, screenHeight)
                        .load(media.path);
            }


            if (builder != null) {
                // specify the image transform for rendering
                builder.transform(new ImageTransform())
                        .into(thumbnail);
            }
        }
    }
}
