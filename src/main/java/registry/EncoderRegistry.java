/*
 * Looks up an encoder for a data class by scanning entries in insertion order.
 */
package registry;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.Encoder;

public class EncoderRegistry {
    public final List<Entry<?>> entries = new ArrayList<Entry<?>>();

    public synchronized <Z> Encoder<Z> getEncoder(Class<Z> dataClass) {
        int size = entries.size();
        for (int i = 0; i < size; i++) {
            Entry<?> entry = entries.get(i);
            // The first entry whose type is the class or a supertype wins, so an earlier Object
            // entry shadows later ones; null means no match.
            if (entry.type.isAssignableFrom(dataClass)) {
                return (Encoder<Z>) entry.encoder;
            }
        }
        return null;
    }

    public static final class Entry<T> {
        public final Class<T> type;
        public final Encoder<T> encoder;

        public Entry(Class<T> dataClass, Encoder<T> encoder) {
            this.type = dataClass;
            this.encoder = encoder;
        }
    }
}
