package plugin;

/**
 * Callback invoked with the refresh layout that the event concerns.
 */
public interface EventListener2 {
    void onEvent(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout);
}
