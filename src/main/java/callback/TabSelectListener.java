package callback;

/**
 * Told when the picker's source tab (local or online) changes: the checked view id and the tab
 * index (0 local, 1 online, -1 neither).
 */
public interface TabSelectListener {
    /**
     * Pick the source from tabIndex, since checkedId is only the view's id.
     */
    void onTabSelected(int checkedId, int tabIndex);
}
