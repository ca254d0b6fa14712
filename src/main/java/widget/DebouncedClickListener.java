package widget;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import listener.ThrottledClickListener;

/**
 * The false flag and interval go to ThrottledClickListener; each click it lets through goes to
 * the stored callback.
 */
public final class DebouncedClickListener extends ThrottledClickListener {

    public final Function1<View, Unit> onClick;

    public DebouncedClickListener(long interval, Function1<? super View, Unit> onClick) {
        super(false, interval);
        // Unchecked cast; a Function1 accepting any supertype of View also accepts View.
        this.onClick = (Function1<View, Unit>) onClick;
    }

    @Override
    public void onSingleClick(View v) {
        this.onClick.invoke(v);
    }
}
