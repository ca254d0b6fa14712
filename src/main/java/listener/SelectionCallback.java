package listener;

/**
 * Told after every change of the shared media selection.
 */
public interface SelectionCallback {
    /**
     * Also called when an already selected item is added and when an empty selection is cleared.
     */
    void onSelectionChanged();
}
