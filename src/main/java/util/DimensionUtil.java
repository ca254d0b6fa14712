/*
 * Converts dp to pixels with the application context's display metrics, truncating the float
 * result toward zero; for example, 3dp at density 1.5 gives 4.5, stored as 4.
 */
package util;

import android.util.TypedValue;

import com.lemon.wallpaper.app.LemonApplication;

/**
 * Utility methods for working with dimensions/pixels.
 */
public final class DimensionUtil {

    public static final int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp,
                LemonApplication.Companion.getAppContext().getResources().getDisplayMetrics());
    }

}
