package widget;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ViewClickUtils {
    /**
     * Bit 0 of defaultsMask means the caller left out interval, which then defaults to 1000.
     */
    public static void setDebouncedOnClickListener(View view, long interval, final Function1 onClick, int defaultsMask) {
        if ((defaultsMask & 1) != 0) {
            interval = 1000;
        }
        DebouncedClickListener debouncedClickListener = new DebouncedClickListener(interval, onClick);
        // Replaces any click listener already set on the view.
        view.setOnClickListener(debouncedClickListener);
    }
}
