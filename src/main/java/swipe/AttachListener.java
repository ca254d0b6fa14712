/*
 * Callback pair for a view being attached to and detached from a window.
 */
package swipe;

import android.view.View;

public interface AttachListener {
    void onViewAttachedToWindow(View v);

    void onViewDetachedFromWindow(View v);
}
