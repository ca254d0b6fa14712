package token;

import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

/**
 * Keeps the device token: in memory, in the app's preferences, and in the system settings where the
 * system lets the app write them (DeviceInfo reads it back from there).
 */
public final class TokenStore {
    public static String token;

    public static boolean isInvalid(String token) {
        // Accepts exactly 32 lowercase hex digits, the form generate returns: the 36 characters of
        // a UUID string minus its four dashes.
        return token == null || !token.matches("[0-9a-f]{32}");
    }

    public static String getToken(Context context) {
        return context.getSharedPreferences("token", Context.MODE_PRIVATE).getString("key_token", null);
    }

    public static void saveToken(Context context, String token) {
        context.getSharedPreferences("token", Context.MODE_PRIVATE).edit().putString("key_token", token).apply();
    }

    public static String generate(Context context) {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static void setTelID(Context context, String token) {
        try {
            // The key must be the one DeviceInfo reads back. Any failure here is swallowed, so the
            // caller always goes on.
            Settings.System.putString(context.getContentResolver(), "android.{F46B117B-CBC7-4ac2-8F3C-43C1649DC760}", token);
        } catch (Exception e) {
            // Without the permission to write system settings the token stays in the preferences only.
        }
    }
}
