package manager;

import androidx.collection.LongSparseArray;

import callback.TabSelectListener;

/**
 * The picker's tab listeners, keyed by the id each registers under; a second registration under
 * the same key replaces the first.
 */
public class TabRegistry {
    /**
     * There is one process-wide instance, and getInstance returns this same object.
     */
    public static final TabRegistry instance = new TabRegistry();
    public final LongSparseArray<TabSelectListener> listeners = new LongSparseArray<>();

    public static TabRegistry getInstance() {
        return instance;
    }
}
