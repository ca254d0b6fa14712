package plugin;

import android.content.Context;

/**
 * Creates a panel object for the given refresh layout, using the supplied context.
 */
public interface PanelFactory {
    o5.d_2 createPanel(Context context, o5.f_2 refreshLayout);
}
