/*
 * Handles a tap that switches the detail screen to a plain preview. It shows the binding's image
 * view, hides the top and bottom bars and records this in barsHidden.
 */
package app.wallpaper.detail;

import android.view.View;
import app.ui.FragmentWallpaperDetailBinding;
import com.lemon.wallpaper.module.detail.fragment.WallpaperDetailFragmentView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContentRevealClickListener extends Lambda implements Function1 {
    public final WallpaperDetailFragmentView view;

    public ContentRevealClickListener(WallpaperDetailFragmentView view) {
        super(1);
        this.view = view;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        FragmentWallpaperDetailBinding binding = this.view.binding;
        View previewLayer = binding == null ? null : binding.image;
        // With no binding the image step is skipped, but the bars are still hidden and the flag is
        // still set.
        if (previewLayer != null) {
            previewLayer.setVisibility(View.VISIBLE);
        }
        WallpaperDetailFragmentView.hideTopBar(this.view);
        WallpaperDetailFragmentView.hideBottomBar(this.view);
        this.view.barsHidden = true;
        return Unit.INSTANCE;
    }
}
