package plugin;

/**
 * Callback invoked with the refresh layout that the event concerns.
 */
public interface EventListener2 {
    void onEvent(o5.f_2 refreshLayout);
}
