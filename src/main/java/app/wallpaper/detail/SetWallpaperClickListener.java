/*
 * Handles a tap on the set-wallpaper button. When offline it shows a network error toast. When
 * online it opens WallpaperSetSelectDialog in the fragment's child fragment manager, with an
 * ApplyWallpaperAction for this view as its callback.
 */
package app.wallpaper.detail;

import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.FragmentManager;
import com.lemon.wallpaper.R;
import com.lemon.wallpaper.module.detail.fragment.WallpaperDetailFragmentView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.dialog.WallpaperSetSelectDialog;
import util.NetworkMonitor;
import util.ToastKt;

/**
 * Opens the wallpaper target picker; the actual setting is done by ApplyWallpaperAction once the user
 * chooses.
 */
public final class SetWallpaperClickListener extends Lambda implements Function1 {
    public final WallpaperDetailFragmentView view;

    public SetWallpaperClickListener(WallpaperDetailFragmentView view) {
        super(1);
        this.view = view;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        if (!NetworkMonitor.getInstance().isConnected()) {
            ToastKt.showToast(R.string.string_network_error);
        } else {
            // The bundle stays empty, and the callback goes into a field, so the dialog gets no
            // arguments from here.
            Bundle bundle = new Bundle();
            WallpaperSetSelectDialog selectDialog = new WallpaperSetSelectDialog();
            selectDialog.setArguments(bundle);
            // A new action is created for each tap and bound to this view.
            selectDialog.callback = new ApplyWallpaperAction(view);
            FragmentManager manager = view.getFragment().getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(manager, "mFragment.childFragmentManager");
            selectDialog.show(manager, "WallpaperSetSelectDialog");
        }
        return Unit.INSTANCE;
    }
}
