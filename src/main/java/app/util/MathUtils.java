/*
 * lerp returns base plus fraction times the span from start to end.
 */
package app.util;

public final class MathUtils {

    public static float lerp(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }
}
