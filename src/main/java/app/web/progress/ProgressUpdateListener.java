/*
 * Frame listener for the fade-out animator. On each frame it sets the bar's progress to the
 * captured starting value, moved toward 100 by the animated fraction.
 */
package app.web.progress;

import android.animation.ValueAnimator;

import java.util.Objects;

public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final WebProgressHolder holder;
    public final int progress;

    public ProgressUpdateListener(WebProgressHolder holder, int progress) {
        this.holder = holder;
        this.progress = progress;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        WebProgressHolder holder = this.holder;
        int progress = this.progress;
        Objects.requireNonNull(holder);
        // E.g. captured progress 60 at fraction 0.5 gives 40 × 0.5 + 60 = 80; the int cast
        // truncates any fraction.
        float animatedFraction = animation.getAnimatedFraction();
        // moves the bar from the captured progress towards 100 while it fades out
        holder.progressBar.setProgress((int) ((100 - progress) * animatedFraction + progress));
    }
}
