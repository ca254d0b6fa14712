package plugin;

import android.content.Context;

/**
 * Performs setup for the given refresh layout with the supplied context.
 */
public interface Initializer {
    void initialize(Context context, com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout);
}
