/*
 * Touch listener that stops ancestor views from intercepting a gesture on the touched view: it
 * disallows interception on every event and allows it again on ACTION_UP, returning false so the
 * view still handles the touch itself.
 */
package app.imagereport.ui;

import android.view.MotionEvent;
import android.view.View;

public final class ParentTouchInterceptor implements View.OnTouchListener {
    public static final ParentTouchInterceptor INSTANCE = new ParentTouchInterceptor();

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        v.getParent().requestDisallowInterceptTouchEvent(true);

        int action = event.getAction() & MotionEvent.ACTION_MASK;
        if (action == MotionEvent.ACTION_UP) {
            v.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }
}
