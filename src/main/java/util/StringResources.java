/*
 * Looks up string resources through the application context, so code without an Activity can use
 * them. getFormattedString hands a copy of its varargs to getString, which fills the resource's
 * placeholders; for example, "%1$d items" with 3 gives "3 items".
 */
package util;

import com.lemon.wallpaper.app.LemonApplication;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

/**
 * 可在非 Activity 中使用的获取 String res 的方法。
 */
public final class StringResources {
    public static final String getStringRes(int res) {
        String string = LemonApplication.Companion.getAppContext().getString(res);
        Intrinsics.checkNotNullExpressionValue(string, "getAppContext().getString(res)");
        return string;
    }

    public static final String getFormattedString(int res, Object... formatArgs) {
        String string = LemonApplication.Companion.getAppContext().getString(res, Arrays.copyOf(formatArgs, formatArgs.length));
        Intrinsics.checkNotNullExpressionValue(string, "getAppContext().getString(res, *formatArgs)");
        return string;
    }
}
