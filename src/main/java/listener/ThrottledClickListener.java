package listener;

import android.view.View;

import widget.ClickTimestamps;

/**
 * Click listener that lets through one click per interval: per view, or for all views together
 * when global is set. The time of the last accepted click is kept in ClickTimestamps.
 */
public abstract class ThrottledClickListener implements View.OnClickListener {
    public final boolean global;
    public final long interval;

    public ThrottledClickListener(boolean global, long interval) {
        this.global = global;
        this.interval = interval;
    }

    @Override
    public final void onClick(View v) {
        String key = global ? "global" : String.valueOf(System.identityHashCode(v));
        long now = System.currentTimeMillis();
        Long last = ClickTimestamps.cache.get(key);
        // With interval 500, clicks at 0, 300 and 600 ms pass at 0 and 600; a rejected click does
        // not move the window.
        if (last != null && now - last < interval) {
            return;
        }
        // Only accepted clicks update the stored time.
        ClickTimestamps.cache.put(key, now);
        onSingleClick(v);
    }

    public abstract void onSingleClick(View v);
}
