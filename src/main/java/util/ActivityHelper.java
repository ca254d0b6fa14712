package util;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Closes the activity it was made for; the web page's toolbar back arrow runs it.
 */
public final class ActivityHelper extends Lambda implements Function0 {
    public final Activity activity;

    public ActivityHelper(Activity activity) {
        // Arity 0, matching Function0.
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        activity.finish();
        // Kotlin callers of a Unit-returning Function0 expect Unit.INSTANCE, not null.
        return Unit.INSTANCE;
    }
}
