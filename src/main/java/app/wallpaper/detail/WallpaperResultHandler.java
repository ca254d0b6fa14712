/*
 * Handles the result of setting a wallpaper. The loading dialog is cancelled first for every
 * result. SUCCESS shows a toast and may reopen MainActivity with a fade, FAIL shows a failure
 * toast, and any other value does nothing more. Whether MainActivity reopens depends on a
 * reflection probe of the OS brand, on WallpaperFlags settings and on the RomInfo brand and
 * version.
 */
package app.wallpaper.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import app.wallpaper.WallpaperFlags;
import app.wallpaper.WallpaperLoader;
import com.lemon.wallpaper.R;
import com.lemon.wallpaper.module.detail.fragment.WallpaperDetailFragmentView;
import com.lemon.wallpaper.module.main.MainActivity;
import dialog.LoadingDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import util.RomInfo;
import util.ToastKt;

public final class WallpaperResultHandler extends Lambda implements Function1 {
    public final LoadingDialog dialog;
    public final Context context;
    public final WallpaperDetailFragmentView view;

    public WallpaperResultHandler(LoadingDialog dialog, Context context, WallpaperDetailFragmentView view) {
        super(1);
        this.dialog = dialog;
        this.context = context;
        this.view = view;
    }

    @Override
    public Object invoke(Object obj) {
        WallpaperLoader.SetResult result = (WallpaperLoader.SetResult) obj;
        Intrinsics.checkNotNullParameter(result, "res");
        this.dialog.cancel();
        if (result == WallpaperLoader.SetResult.SUCCESS) {
            ToastKt.showToast(R.string.string_set_wallpaper_success);
            // Detect HarmonyOS through the Huawei build class
            boolean isHarmony = false;
            // Any error in the reflective lookup, such as the class being absent, is swallowed and
            // leaves isHarmony false.
            try {
                Class buildEx = Class.forName("com.huawei.system.BuildEx");
                isHarmony = "Harmony".equalsIgnoreCase(buildEx.getMethod("getOsBrand").invoke(buildEx).toString());
            } catch (Throwable ignored) {
            }
            // Reopen the main screen unless running on HarmonyOS or one of the listed ROMs
            if (!isHarmony && (WallpaperFlags.reopenAlways
                    || (WallpaperFlags.romCheckEnabled || WallpaperFlags.romCheckRequested)
                    && !RomInfo.ROM_COLOROS[0].equals(RomInfo.getRomInfo().osBrand)
                    && !RomInfo.ROM_FLYME[0].equals(RomInfo.getRomInfo().osBrand)
                    && !(RomInfo.ROM_VIVO[0].equals(RomInfo.getRomInfo().osBrand)
                            && RomInfo.getRomInfo().version.toLowerCase().contains("originos"))
                    && !RomInfo.ROM_SMARTISAN[0].equals(RomInfo.getRomInfo().osBrand))) {
                // Reached when reopenAlways is set, or when either ROM flag is set and the brand
                // matches none of ROM_COLOROS, ROM_FLYME, ROM_SMARTISAN, or ROM_VIVO with a
                // version containing originos. Example: with reopenAlways false and
                // romCheckEnabled true, a ROM_VIVO brand whose version lacks originos reopens the
                // screen, while the same brand with originos does not.
                Intent intent = new Intent(this.context, MainActivity.class);
                Activity activity = this.view.getFragment().getActivity();
                if (activity != null) {
                    activity.startActivity(intent);
                }
                // The activity is fetched again and each use is null-checked, so a detached
                // fragment skips both the start and the transition.
                Activity transitionActivity = this.view.getFragment().getActivity();
                if (transitionActivity != null) {
                    transitionActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
            }
        } else if (result == WallpaperLoader.SetResult.FAIL) {
            ToastKt.showToast(R.string.string_set_wallpaper_failed);
        }
        return Unit.INSTANCE;
    }
}
