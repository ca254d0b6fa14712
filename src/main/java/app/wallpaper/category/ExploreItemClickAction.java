/*
 * Click handler for a preview tile that forwards the tile's context, its current position and the
 * adapter's whole wallpapers list to onItemClick.
 */
package app.wallpaper.category;

import android.content.Context;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ExploreItemClickAction extends Lambda<Unit> implements Function1<View, Unit> {

    public final WallpaperPreviewAdapter adapter;

    public final WallpaperPreviewAdapter.PreviewHolder holder;

    public ExploreItemClickAction(WallpaperPreviewAdapter wallpaperPreviewAdapter, WallpaperPreviewAdapter.PreviewHolder previewHolder) {
        super(1);
        this.adapter = wallpaperPreviewAdapter;
        this.holder = previewHolder;
    }

    @Override
    public Unit invoke(View view) {
        onClick(view);
        return Unit.INSTANCE;
    }

    public final void onClick(View it) {
        // Does nothing while onItemClick is unset. The full list is passed, not only the nine
        // visible tiles, so index 8 on a 12-item list refers to the ninth wallpaper.
        Function3 onItemClick = this.adapter.onItemClick;
        if (onItemClick != null) {
            Context context = this.holder.binding.root.getContext();
            onItemClick.invoke(context, Integer.valueOf(this.holder.getBindingAdapterPosition()), this.adapter.wallpapers);
        }
    }
}
