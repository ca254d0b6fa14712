package registry;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import collection.ArrayMap;

import key.CacheKey;

import path.DecodePath;
import path.LoadPath;

import transcode.UnitTranscoder;

/**
 * Holds cached load paths keyed by CacheKey, plus a shared placeholder path built from Object
 * classes with a unit transcoder.
 */
public class RegistryHolder {
    public static final LoadPath<?, ?, ?> empty;
    public final ArrayMap<CacheKey, LoadPath<?, ?, ?>> entries = new ArrayMap<>();
    public final AtomicReference<CacheKey> currentKey = new AtomicReference<>();

    static {
        // Built once at class load; every generic slot is Object, so it matches nothing more
        // specific.
        empty = new LoadPath<>(Object.class, Object.class, Object.class,
                Collections.singletonList(new DecodePath<>(Object.class, Object.class, Object.class, Collections.emptyList(),
                new UnitTranscoder(), null)), null);
    }
}
