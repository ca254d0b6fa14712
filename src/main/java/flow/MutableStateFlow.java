/*
 * A state flow whose current value can be replaced through setValue.
 */
package flow;

public interface MutableStateFlow<T> extends StateFlow<T>, ReadOnlyFlow<T>, FlowCollector {
    void setValue(T value);
}
