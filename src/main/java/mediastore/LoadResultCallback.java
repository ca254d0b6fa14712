package mediastore;

import android.app.Activity;

import com.media.picker.bean.MediaLocalInfo;

import listener.MediaLoadListener;

import java.util.ArrayList;

/**
 * Passes a finished load to its listener unless the activity that asked for it is going away.
 */
public final class LoadResultCallback {
    public final MediaLoadListener listener;
    public final Activity activity;

    /**
     * folderType is the kind of folder the result fills (2: all media).
     */
    public LoadResultCallback(MediaLoadListener listener, Activity activity, int folderType) {
        // folderType is accepted but not stored, so results reach the listener whatever folder
        // they fill.
        this.listener = listener;
        this.activity = activity;
    }

    public void onLoaded(ArrayList<MediaLocalInfo> list) {
        // A result that arrives after the activity starts finishing is dropped silently.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            listener.onMediaLoaded(list);
        }
    }
}
