/*
 * Builds a device identifier and stores it in the static udid and in shared preferences under
 * "key_udid". generateDeviceId reads the Android ID and passes it to saveUdid together with the
 * caller's prefix plus a marker digit. saveUdid turns a usable ID into a name-based UUID with its
 * dashes removed. A blank ID gets a random UUID instead, which is different on every call.
 */
package util;

import android.provider.Settings;


import com.lemon.wallpaper.app.LemonApplication;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import java.util.Objects;
import java.util.UUID;

public final class DeviceIdUtil {
    public static String udid = "";

    public static final String generateDeviceId(String prefix) {
        try {
            String string = Settings.Secure.getString(LemonApplication.Companion.getAppContext().getContentResolver(), "android_id");
            // This fixed value and null are both treated as "no ID", which sends saveUdid into its
            // random branch.
            if (Intrinsics.areEqual("9774d56d682e549c", string) || string == null) {
                string = "";
            }
            return saveUdid(prefix + "2", string);
        } catch (Exception e) {
            // Any failure reading the setting appends marker "9" instead of "2", so the stored ID
            // shows that the lookup threw.
            return saveUdid(prefix + "9", "");
        }
    }

    public static final String saveUdid(String prefix, String androidId) {
        String uuid;
        if (StringsKt.isBlank(androidId)) {
            StringBuilder builder = new StringBuilder(prefix);
            String randomUuid = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(randomUuid, "randomUUID().toString()");
            uuid = builder.append(StringsKt.replace(randomUuid, "-", "", false)).toString();
        } else {
            StringBuilder builder = new StringBuilder(prefix);
            byte[] bytes = androidId.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            // nameUUIDFromBytes hashes the UTF-8 bytes into a type-3 UUID, so the same Android ID
            // always yields the same 32-hex-digit suffix.
            String nameUuid = UUID.nameUUIDFromBytes(bytes).toString();
            Intrinsics.checkNotNullExpressionValue(nameUuid, "nameUUIDFromBytes(id.toByteArray()).toString()");
            uuid = builder.append(StringsKt.replace(nameUuid, "-", "", false)).toString();
        }
        // udid is set before the preference write. apply() only queues that write, but the value
        // can be read from udid at once.
        udid = uuid;
        SpUtils prefs = SpUtils.getInstance();
        String id = udid;
        Objects.requireNonNull(prefs);
        Intrinsics.checkNotNullParameter(id, "id");
        prefs.sp.edit().putString("key_udid", id).apply();
        return udid;
    }
}
