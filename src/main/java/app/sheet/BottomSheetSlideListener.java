/*
 * Animator update listener that passes each animated value to the bottom sheet's background
 * drawable as its shape interpolation.
 */
package app.sheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.google.android.material.shape.MaterialShapeDrawable;

import java.lang.reflect.Field;

public class BottomSheetSlideListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;

    public BottomSheetSlideListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator value) {
        // The animator must produce Float values; any other type throws ClassCastException here.
        float animatedValue = (Float)value.getAnimatedValue();
        // The behavior keeps its sheet background private, so it is read by reflection.
        MaterialShapeDrawable target;
        try {
            Field field = BottomSheetBehavior.class.getDeclaredField("materialShapeDrawable");
            field.setAccessible(true);
            target = (MaterialShapeDrawable) field.get(this.behavior);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // If the behavior has no shape background, the update is skipped.
        if (target != null) {
            target.setInterpolation(animatedValue);
        }
    }
}
