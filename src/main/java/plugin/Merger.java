package plugin;

/**
 * Receives the refresh layout together with two refresh-state values.
 */
public interface Merger {
    void merge(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout, com.scwang.smart.refresh.layout.constant.RefreshState refreshState, com.scwang.smart.refresh.layout.constant.RefreshState refreshState1);
}
