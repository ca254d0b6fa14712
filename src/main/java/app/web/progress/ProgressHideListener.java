/*
 * Clears any view animation left on the holder's progress bar when a progress-growth animator
 * ends; the bar itself stays visible.
 */
package app.web.progress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class ProgressHideListener extends AnimatorListenerAdapter {
    public final WebProgressHolder holder;

    public ProgressHideListener(WebProgressHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.holder.progressBar.clearAnimation();
    }
}
