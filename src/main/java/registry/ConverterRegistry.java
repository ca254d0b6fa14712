/*
 * Keeps decoder entries grouped into named buckets and answers which result classes can be
 * produced from a given data class. The keys list records bucket names in first-use order, and
 * entriesByName holds each bucket's entries. getResultClasses walks the buckets in that order, so
 * results from earlier buckets come first. Both methods lock on the registry.
 */
package registry;

import com.bumptech.glide.load.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConverterRegistry {
    public final List<String> keys = new ArrayList<>();
    public final Map<String, List<Entry<?, ?>>> entriesByName = new HashMap<String, List<Entry<?, ?>>>();

    /**
     * Returns the stored list itself, so entries a caller adds to it become part of the registry;
     * a repeated name reuses its bucket.
     */
    public final synchronized List<Entry<?, ?>> getOrCreateEntries(String bucket) {
        if (!keys.contains(bucket)) {
            keys.add(bucket);
        }
        List<Entry<?, ?>> entries = entriesByName.get(bucket);
        if (entries == null) {
            entries = new ArrayList<Entry<?, ?>>();
            entriesByName.put(bucket, entries);
        }
        return entries;
    }

    public synchronized <T, R> List<Class<R>> getResultClasses(
            Class<T> dataClass, Class<R> resultClass) {
        List<Class<R>> result = new ArrayList<Class<R>>();
        for (String key : keys) {
            List<Entry<?, ?>> entries = entriesByName.get(key);
            if (entries == null) {
                continue;
            }
            for (Entry<?, ?> entry : entries) {
                if (entry.matches(dataClass, resultClass)) {
                    // A result class already collected is skipped, keeping one copy of each in
                    // first-found order.
                    if (!result.contains((Class<R>) entry.resultClass)) {
                        result.add((Class<R>) entry.resultClass);
                    }
                }
            }
        }
        return result;
    }

    public static class Entry<T, R> {
        public final Class<T> dataClass;
        public final Class<R> resultClass;
        public final ResourceDecoder<T, R> decoder;

        public Entry(Class<T> dataClass, Class<R> resultClass,
              ResourceDecoder<T, R> decoder) {
            this.dataClass = dataClass;
            this.resultClass = resultClass;
            this.decoder = decoder;
        }

        /**
         * An entry taking Object and giving String matches a query for Integer data and
         * CharSequence results: Object accepts Integer, and CharSequence accepts String.
         */
        public boolean matches(Class<?> dataClass, Class<?> resultClass) {
            return this.dataClass.isAssignableFrom(dataClass)
                    && resultClass.isAssignableFrom(this.resultClass);
        }
    }
}
