/*
 * Global-layout listener that resizes a host view around the soft keyboard. On each layout pass it
 * measures the window's visible frame. Only when that height has changed since the last pass does
 * it set the host's layout height to the space left above the keyboard, or back to the full
 * screen. It then requests layout. KeyboardHost supplies the view, its FrameLayout params and
 * lastHeight, which this listener keeps up to date.
 */
package util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final KeyboardHost host;

    public KeyboardLayoutListener(KeyboardHost host) {
        this.host = host;
    }

    @Override
    public final void onGlobalLayout() {
        KeyboardHost host = this.host;
        Intrinsics.checkNotNullParameter(host, "this$0");
        Rect rect = new Rect();
        View view = host.view;
        Intrinsics.checkNotNull(view);
        view.getWindowVisibleDisplayFrame(rect);
        int visibleHeight = rect.bottom - rect.top;
        // Comparing with lastHeight skips unchanged passes, so the requestLayout triggered below
        // doesn't resize again on every pass.
        if (visibleHeight != host.lastHeight) {
            int screenHeight = ScreenUtil.getScreenHeight();
            // Example: screen 2000, visible 1100 and navigation bar 100 give keyboard 800, which
            // is over 2000/4 = 500, so the height becomes 1200. Smaller gaps count as no keyboard
            // and restore the full screen height.
            int keyboardHeight = (screenHeight - visibleHeight) - ScreenUtil.getNavigationBarHeight();
            if (keyboardHeight > screenHeight / 4) {
                FrameLayout.LayoutParams layoutParams = host.layoutParams;
                Intrinsics.checkNotNull(layoutParams);
                layoutParams.height = screenHeight - keyboardHeight;
            } else {
                FrameLayout.LayoutParams layoutParams = host.layoutParams;
                Intrinsics.checkNotNull(layoutParams);
                layoutParams.height = screenHeight;
            }
            View view2 = host.view;
            Intrinsics.checkNotNull(view2);
            view2.requestLayout();
            host.lastHeight = visibleHeight;
        }
    }
}
