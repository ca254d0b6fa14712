package plugin;

/**
 * Callback invoked with the refresh layout whose state changed.
 */
public interface ChangeObserver {
    void onChange(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout);
}
