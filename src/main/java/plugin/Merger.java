package plugin;

/**
 * Receives the refresh layout together with two refresh-state values.
 */
public interface Merger {
    void merge(o5.f_2 refreshLayout, p5.b_2 refreshState, p5.b_2 refreshState1);
}
