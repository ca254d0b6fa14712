package eventbus;

import androidx.activity.o_2;

import bus.Poster;

import app.image.ByteBufferTransformer;

import org.greenrobot.eventbus.android.AndroidComponentsImpl;

public abstract class EventBusComponents {
    public static final EventBusComponents instance;
    public final Poster poster;
    public final ByteBufferTransformer support;

    static {
        EventBusComponents components = null;
        // Android components are created only when o_2.k() returns true.
        if (o_2.k()) {
            try {
                components = (EventBusComponents) AndroidComponentsImpl.class.getConstructor().newInstance();
            } catch (Throwable th) {
            }
        }
        // Stays null when the check fails or construction throws, so callers must handle a null
        // instance.
        instance = components;
    }

    public EventBusComponents(Poster poster, ByteBufferTransformer support) {
        this.poster = poster;
        this.support = support;
    }
}
