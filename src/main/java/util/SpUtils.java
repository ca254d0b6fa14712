package util;

import android.content.Context;
import android.content.SharedPreferences;

import com.lemon.wallpaper.app.LemonApplication;

/**
 * The app's one SharedPreferences holder (agreement flag, settings switches, guide flags, ids).
 */
public final class SpUtils {
    public static SpUtils instance;
    public final Context context;
    public final SharedPreferences sp;

    public SpUtils(Context context) {
        this.context = context;
        // Every caller shares this one file. Renaming it starts from empty preferences.
        this.sp = context.getSharedPreferences("lemon_wallpaper", Context.MODE_PRIVATE);
    }

    /**
     * Built on first use, and again when the application context has changed.
     */
    public static synchronized SpUtils getInstance() {
        Context context = LemonApplication.getAppContext();
        // Compared by identity, so a different application context object gets a new holder
        // instead of one built on the old context.
        if (instance == null || instance.context != context) {
            instance = new SpUtils(context);
        }
        return instance;
    }
}
