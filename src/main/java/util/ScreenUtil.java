package util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.WindowManager;

import com.lemon.wallpaper.app.LemonApplication;

/**
 * Screen sizes in pixels, read through the application context.
 */
public final class ScreenUtil {

    /** The full height of the display, system bars included. */
    public static int getScreenHeight() {
        Point size = new Point();
        WindowManager windowManager = (WindowManager) LemonApplication.Companion.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        // Unlike getSize, which leaves out the area taken by system decorations.
        windowManager.getDefaultDisplay().getRealSize(size);
        return size.y;
    }

    /** The platform's navigation_bar_height dimen, 0 where it does not exist. */
    public static int getNavigationBarHeight() {
        Resources resources = LemonApplication.Companion.getAppContext().getResources();
        // Looked up by name because this dimen is not public in android.R.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
