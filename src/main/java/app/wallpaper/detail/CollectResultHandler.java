/*
 * Applies the outcome of a collect or un-collect request to the detail screen. On success it
 * updates the collect flag on the same WallpaperBean the request was made for, shows a toast and
 * refreshes the view's collect state. On failure it only shows a toast and leaves the flag as it
 * was.
 */
package app.wallpaper.detail;

import com.lemon.wallpaper.R;
import com.lemon.wallpaper.bean.WallpaperBean;
import com.lemon.wallpaper.module.detail.fragment.WallpaperDetailFragmentView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import util.ToastKt;

public final class CollectResultHandler extends Lambda implements Function2 {
    public final WallpaperBean wallpaper;
    public final WallpaperDetailFragmentView view;

    public CollectResultHandler(WallpaperBean wallpaperBean, WallpaperDetailFragmentView view) {
        super(2);
        this.wallpaper = wallpaperBean;
        this.view = view;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Arguments arrive in the order (success, collect). Both are unboxed, so a null for either
        // one throws.
        boolean success = (Boolean) obj;
        boolean collect = (Boolean) obj2;
        if (success) {
            WallpaperBean.BaseInfoBean baseInfo;
            int messageId;
            if (collect) {
                baseInfo = this.wallpaper.getBaseInfo();
                if (baseInfo != null) {
                    // 1 marks the wallpaper as collected and 0 as not collected, matching the
                    // check in CollectClickListener. A null base info skips the flag, but the
                    // toast and refresh still happen.
                    baseInfo.setIsCollect(1);
                }
                messageId = R.string.string_collect_success;
            } else {
                baseInfo = this.wallpaper.getBaseInfo();
                if (baseInfo != null) {
                    baseInfo.setIsCollect(0);
                }
                messageId = R.string.string_cancel_collect_success;
            }
            ToastKt.showToast(messageId);
            WallpaperDetailFragmentView.refreshCollectState(this.view);
        } else {
            int messageId;
            if (collect) {
                messageId = R.string.string_collect_failed;
            } else {
                messageId = R.string.string_cancel_collect_failed;
            }
            ToastKt.showToast(messageId);
        }
        return Unit.INSTANCE;
    }
}
