package util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Keeps an activity's content above the soft keyboard: its KeyboardLayoutListener resizes the
 * content view to the visible part of the window.
 */
public final class ActivityHelper {
    public final View view;
    public final FrameLayout.LayoutParams layoutParams;
    public int lastHeight;

    public ActivityHelper(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        this.view = content.getChildAt(0);
        this.layoutParams = (FrameLayout.LayoutParams) this.view.getLayoutParams();
        this.view.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
    }

    /**
     * The platform's navigation bar height, 0 where it has none.
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
