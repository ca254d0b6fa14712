/*
 * Tests whether a whole input matches a regex; null input never matches.
 */
package util;

import java.util.regex.Pattern;

/**
 * Whole-text pattern checks.
 */
public final class RegexUtils {
    public static boolean matches(String regex, CharSequence input) {
        return input != null && Pattern.matches(regex, input);
    }
}
