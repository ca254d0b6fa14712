package plugin;

import android.content.Context;

/**
 * Performs setup for the given refresh layout with the supplied context.
 */
public interface Initializer {
    void initialize(Context context, o5.f_2 refreshLayout);
}
