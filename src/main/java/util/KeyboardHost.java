package util;

import android.view.View;
import android.widget.FrameLayout;

/**
 * The view that KeyboardLayoutListener resizes when the soft keyboard opens or closes: a child of
 * a FrameLayout, such as the first child of an activity's content frame.
 */
public final class KeyboardHost {
    public View view;
    public FrameLayout.LayoutParams layoutParams;
    public int lastHeight;

    public KeyboardHost(View view) {
        this.view = view;
        // This cast throws ClassCastException unless the view's parent is a FrameLayout.
        this.layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        view.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
    }
}
