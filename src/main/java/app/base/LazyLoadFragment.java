/*
 * Delays loadData until the fragment has a view and has been resumed, then runs it once.
 * onViewCreated records that the view exists, and onResume checks both conditions before clearing
 * the pending flag.
 */
package app.base;

import android.os.Bundle;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public abstract class LazyLoadFragment extends BaseFragment {
    public boolean isViewCreated;
    public boolean isResumed;
    public boolean needsLoad = true;

    // loads once, on the first resume after the view exists
    @Override
    public void onResume() {
        super.onResume();
        this.isResumed = true;
        if (this.isViewCreated && this.needsLoad) {
            // The flag is cleared before loading, so a loadData that throws is not retried on the
            // next resume.
            this.needsLoad = false;
            this.loadData();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.isViewCreated = true;
    }

    public abstract void loadData();
}
