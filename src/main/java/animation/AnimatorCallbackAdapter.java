/*
 * Forwards an Android Animator's start and end events to an AnimatorCallback, so code that holds
 * only that callback can react to them. Cancel and repeat events keep the empty behavior inherited
 * from AnimatorListenerAdapter.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorCallbackAdapter extends AnimatorListenerAdapter {
    public final AnimatorCallback callback;

    public AnimatorCallbackAdapter(AnimatorCallback animatorCallback) {
        this.callback = animatorCallback;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        this.callback.onEnd();
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        this.callback.onStart();
    }
}
