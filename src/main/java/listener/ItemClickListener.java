package listener;

/**
 * Tap on a picker grid item, with its position and whether it is selected after the tap.
 */
public interface ItemClickListener<T> {
    /**
     * selected is the state after the tap, not before it.
     */
    void onItemClick(T data, int position, boolean selected);
}
