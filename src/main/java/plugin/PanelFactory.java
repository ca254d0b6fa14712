package plugin;

import android.content.Context;

/**
 * Creates a panel object for the given refresh layout, using the supplied context.
 */
public interface PanelFactory {
    com.scwang.smart.refresh.layout.api.RefreshHeader createPanel(Context context, com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout);
}
