package widget;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ViewClickUtils {
    /**
     * Bit 0 of i means the caller left out interval, which then defaults to 1000.
     */
    public static void setDebouncedOnClickListener$default(View receiver, long interval, final Function1 onClick, int i) {
        if ((i & 1) != 0) {
            interval = 1000;
        }
        DebouncedClickListener debouncedClickListener = new DebouncedClickListener(interval, onClick);
        // Replaces any click listener already set on the view.
        receiver.setOnClickListener(debouncedClickListener);
    }
}
