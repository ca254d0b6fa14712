/*
 * Holds one static Boolean flag, isMix2, which stays null until some code assigns it.
 */
package util;

public class CachedFlags {
    public static Boolean isMix2 = null;

    public CachedFlags() {
    }
}
