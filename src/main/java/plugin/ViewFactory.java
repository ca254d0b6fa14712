package plugin;

import android.content.Context;

/**
 * Creates a view object for the given refresh layout, using the supplied context.
 */
public interface ViewFactory {
    com.scwang.smart.refresh.layout.api.RefreshFooter createView(Context context, com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout);
}
