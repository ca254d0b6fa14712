/*
 * Logging entry points that take a tag and a message. logWithCaller builds the tag from the call
 * stack and passes it to logInfo. Each log method rejects null arguments and has no other effect.
 */
package util;

import kotlin.jvm.internal.Intrinsics;

public final class LogHelper {
    public static final LogHelper instance = null;
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    public static final void logWithCaller(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        String stackTraceString;
        // Element 4 is taken as the calling frame and formatted like "(Main.java:42)onCreate". A
        // shorter stack falls back to the fixed tag "LogHelper".
        if (stackTrace.length > 4) {
            StackTraceElement stackTraceElement = stackTrace[4];
            stackTraceString = "(" + stackTraceElement.getFileName() + ":" + stackTraceElement.getLineNumber() + ")" + stackTraceElement.getMethodName();
        } else {
            stackTraceString = "LogHelper";
        }
        logInfo(stackTraceString, msg);
    }

    public static final void logVerbose(String tag, String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
    }

    public static final void logInfo(String tag, String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
    }

    public static final void logDebug(String tag, String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
    }
}
