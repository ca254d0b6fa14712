package swipe;

import com.google.android.material.behavior.SwipeDismissBehavior;

public class SwipeDismissSetup {
    public SwipeDismissSetup(SwipeDismissBehavior<?> behavior) {
        // Sets two 0–1 clamped fractions and allows swiping only start to end.
        behavior.e = SwipeDismissBehavior.t(0f, 0.1f, 1f);
        behavior.f = SwipeDismissBehavior.t(0f, 0.6f, 1f);
        behavior.c = SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END;
    }
}
