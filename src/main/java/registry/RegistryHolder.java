/*
 * Holds a map from MultiClassKey to LoadPath, an atomic reference to one key, and a shared
 * Object-typed LoadPath built once when the class loads.
 */
package registry;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import androidx.collection.ArrayMap;

import com.bumptech.glide.util.MultiClassKey;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

public class RegistryHolder {
    public static final LoadPath<?, ?, ?> empty;
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> entries = new ArrayMap<>();
    public final AtomicReference<MultiClassKey> currentKey = new AtomicReference<>();

    static {
        // Its single DecodePath has an empty decoder list and a UnitTranscoder.
        empty = new LoadPath<>(Object.class, Object.class, Object.class,
                Collections.singletonList(new DecodePath<>(Object.class, Object.class, Object.class, Collections.emptyList(),
                new UnitTranscoder(), null)), null);
    }
}
