package plugin;

/**
 * Callback invoked with the refresh layout whose state changed.
 */
public interface ChangeObserver {
    void onChange(o5.f_2 refreshLayout);
}
