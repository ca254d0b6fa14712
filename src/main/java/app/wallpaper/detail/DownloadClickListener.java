/*
 * Handles a tap on the download button. When the device is online it requests both external
 * storage permissions through the fragment's permission launcher; otherwise it shows a network
 * error toast.
 */
package app.wallpaper.detail;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import com.lemon.wallpaper.R;
import com.lemon.wallpaper.module.detail.fragment.WallpaperDetailFragmentView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import util.NetworkMonitor;
import util.ToastKt;

public final class DownloadClickListener extends Lambda implements Function1 {
    public final WallpaperDetailFragmentView view;

    public DownloadClickListener(WallpaperDetailFragmentView view) {
        super(1);
        this.view = view;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        if (!NetworkMonitor.getInstance().isConnected()) {
            ToastKt.showToast(R.string.string_network_error);
        } else {
            ActivityResultLauncher<String[]> launcher = this.view.getFragment().permissionLauncher;
            if (launcher != null) {
                launcher.launch(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"});
            } else {
                // A null launcher means the property was never set. This helper always throws, and
                // the throw that follows only satisfies Java's flow checks.
                Intrinsics.throwUninitializedPropertyAccessException("requestPermission");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
