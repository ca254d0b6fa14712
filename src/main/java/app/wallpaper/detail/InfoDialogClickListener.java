/*
 * Handles a tap on the info button by logging the current wallpaper's creator name and then
 * opening WallpaperInfoDialog for that wallpaper.
 */
package app.wallpaper.detail;

import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.FragmentManager;
import com.lemon.wallpaper.bean.WallpaperBean;
import com.lemon.wallpaper.module.detail.fragment.WallpaperDetailFragmentView;
import dialogs.WallpaperInfoDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import util.LogHelper;

public final class InfoDialogClickListener extends Lambda implements Function1 {
    public final WallpaperDetailFragmentView view;

    public InfoDialogClickListener(WallpaperDetailFragmentView view) {
        super(1);
        this.view = view;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        WallpaperBean currentWallpaper = this.view.getCurrentWallpaper();
        String className = this.view.getClassName();
        WallpaperBean.CreatorInfoBean creatorInfo;
        String name;
        // A missing wallpaper or missing creator info gives a null name, which is logged as the
        // text null. The dialog still opens.
        if (currentWallpaper != null && (creatorInfo = currentWallpaper.getCreatorInfo()) != null) {
            name = creatorInfo.getName();
        } else {
            name = null;
        }
        LogHelper.logDebug(className, "图片作者 = " + name);
        // The bundle stays empty. The wallpaper reaches the dialog through its wallpaperBean
        // field, which is assigned before show and may be null.
        Bundle bundle = new Bundle();
        WallpaperInfoDialog infoDialog = new WallpaperInfoDialog();
        infoDialog.setArguments(bundle);
        // The hosting fragment's child fragment manager owns the dialog, which is shown under the
        // tag WallpaperInfoDialog.
        FragmentManager fragmentManager = this.view.getFragment().getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "mFragment.childFragmentManager");
        infoDialog.wallpaperBean = currentWallpaper;
        infoDialog.show(fragmentManager, "WallpaperInfoDialog");
        return Unit.INSTANCE;
    }
}
