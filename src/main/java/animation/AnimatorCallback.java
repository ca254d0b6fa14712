package animation;

/**
 * Told when an animation starts and when it ends; AnimatorCallbackAdapter forwards an Animator's
 * events to it.
 */
public interface AnimatorCallback {
    void onStart();

    /**
     * Receives the Animator's end event, as forwarded by AnimatorCallbackAdapter.
     */
    void onEnd();
}
