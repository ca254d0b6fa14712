package eventbus;

import org.greenrobot.eventbus.Logger;

import app.image.GifDrawableBytesTranscoder;

import org.greenrobot.eventbus.android.AndroidComponents;
import org.greenrobot.eventbus.android.AndroidComponentsImpl;
import org.greenrobot.eventbus.android.AndroidDependenciesDetector;

public abstract class EventBusComponents {
    public static final AndroidComponents instance;
    public final Logger poster;
    public final GifDrawableBytesTranscoder support;

    static {
        AndroidComponents components = null;
        // Android components are created only when the Android SDK is available.
        if (AndroidDependenciesDetector.isAndroidSDKAvailable()) {
            try {
                components = (AndroidComponents) AndroidComponentsImpl.class.getConstructor().newInstance();
            } catch (Throwable th) {
            }
        }
        // Stays null when the check fails or construction throws, so callers must handle a null
        // instance.
        instance = components;
    }

    public EventBusComponents(Logger poster, GifDrawableBytesTranscoder support) {
        this.poster = poster;
        this.support = support;
    }
}
