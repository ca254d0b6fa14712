package widget;

import android.view.View;

import core.Unit;

import function.Function1;

import listener.ThrottledClickListener;

/**
 * The false flag and interval go to ThrottledClickListener; the stored callback is kept here.
 */
public final class DebouncedClickListener extends ThrottledClickListener {

    public final Function1<View, Unit> onClick;

    public DebouncedClickListener(long interval, Function1<? super View, Unit> onClick) {
        super(false, interval);
        // Unchecked cast; a Function1 accepting any supertype of View also accepts View.
        this.onClick = (Function1<View, Unit>) onClick;
    }
}
