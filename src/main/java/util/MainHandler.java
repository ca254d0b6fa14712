package util;

import android.os.Handler;
import android.os.Looper;

/**
 * One handler on the main thread for delayed and posted work.
 */
public final class MainHandler {
    /**
     * Bound to the main looper, so posted work runs on the UI thread whatever thread posts it.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
