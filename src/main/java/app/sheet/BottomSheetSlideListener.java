package app.sheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import i3.f_2;

/**
 * Forwards each animated value of a sheet animation to the behavior's target.
 */
public class BottomSheetSlideListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;

    public BottomSheetSlideListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator value) {
        // The animator must produce Float values, or this cast fails.
        float animatedValue = (Float)value.getAnimatedValue();
        f_2 target = this.behavior.i;
        // The target may be absent, in which case the update is dropped.
        if (target != null) {
            target.q(animatedValue);
        }
    }
}
