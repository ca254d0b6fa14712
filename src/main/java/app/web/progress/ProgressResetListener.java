package app.web.progress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * After the fade-out ends, puts the bar back in its start state: empty, hidden and not complete.
 */
public class ProgressResetListener extends AnimatorListenerAdapter {
    public final WebProgressHolder holder;

    public ProgressResetListener(WebProgressHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.holder.progressBar.clearAnimation();
        this.holder.progressBar.setProgress(0);
        this.holder.progressBar.setVisibility(View.GONE);
        // Clearing the flag lets the next load's 100 start a fresh fade-out.
        this.holder.complete = false;
    }
}
