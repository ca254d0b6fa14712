/*
 * Keeps a logger and a default main-thread support passed in at construction, and once per class
 * load tries to build a shared AndroidComponents instance, which stays null off Android or when
 * building it fails.
 */
package eventbus;

import org.greenrobot.eventbus.Logger;

import org.greenrobot.eventbus.MainThreadSupport;

import org.greenrobot.eventbus.android.AndroidComponents;
import org.greenrobot.eventbus.android.AndroidComponentsImpl;
import org.greenrobot.eventbus.android.AndroidDependenciesDetector;

public abstract class EventBusComponents {
    public static final AndroidComponents instance;
    public final Logger logger;
    public final MainThreadSupport defaultMainThreadSupport;

    static {
        AndroidComponents components = null;
        // Android components are created only when the Android SDK is available.
        if (AndroidDependenciesDetector.isAndroidSDKAvailable()) {
            try {
                // Any Throwable from reflective construction is swallowed, so a failure just
                // leaves components null.
                components = AndroidComponentsImpl.class.getConstructor().newInstance();
            } catch (Throwable th) {
            }
        }
        instance = components;
    }

    public EventBusComponents(Logger logger, MainThreadSupport defaultMainThreadSupport) {
        this.logger = logger;
        this.defaultMainThreadSupport = defaultMainThreadSupport;
    }
}
