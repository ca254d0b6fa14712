/*
 * Callback receiving a view and its new left, top, right and bottom bounds.
 */
package swipe;

import android.view.View;

public interface LayoutChangeListener {
    void onLayoutChange(View v, int left, int top, int right, int bottom);
}
