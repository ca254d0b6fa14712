/*
 * Answers once per process, then from a cached value, whether shared storage uses the older access
 * model.
 */
package app.image2;

import android.os.Build;
import android.os.Environment;

/**
 * 外置存储旧版
 */
public class StorageLegacyCheck {

    public static Boolean legacyStorage;

    public static boolean isLegacyStorage() {
        if (legacyStorage == null) {
            synchronized (StorageLegacyCheck.class) {
                if (legacyStorage == null) {
                    // Short-circuit evaluation means isExternalStorageLegacy runs only on Android
                    // 10 and later.
                    legacyStorage = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                            || Environment.isExternalStorageLegacy();
                }
            }
        }
        return legacyStorage;
    }
}
