/*
 * Dialog that skips show() when its context is a finishing or destroyed Activity and ignores
 * BadTokenException from the window manager.
 */
package app.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;

public class SafeDialog extends Dialog {
    public final Context context;

    public SafeDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    public void show() {
        boolean isAlive;
        Context context = this.context;
        // A context that is not an Activity skips the liveness check and goes straight to show.
        if (context instanceof Activity) {
            Activity activity = (Activity)context;
            boolean isFinishing = activity.isFinishing();
            if (!isFinishing) {
                isAlive = !activity.isDestroyed();
            } else {
                isAlive = false;
            }
            if (!isAlive) {
                return;
            }
        }
        try {
            super.show();
        }
        catch (WindowManager.BadTokenException badTokenException) {
            // the window token is no longer valid; the dialog is simply not shown
        }
    }
}
