package plugin;

import android.content.Context;

/**
 * Creates a view object for the given refresh layout, using the supplied context.
 */
public interface ViewFactory {
    o5.c_2 createView(Context context, o5.f_2 refreshLayout);
}
