/*
 * Configures a SwipeDismissBehavior for start-to-end swipes, fading from 10% to 60% of the view's
 * width.
 */
package swipe;

import com.google.android.material.behavior.SwipeDismissBehavior;

public class SwipeDismissSetup {
    public SwipeDismissSetup(SwipeDismissBehavior<?> behavior) {
        behavior.setStartAlphaSwipeDistance(0.1f);
        behavior.setEndAlphaSwipeDistance(0.6f);
        behavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END);
    }
}
