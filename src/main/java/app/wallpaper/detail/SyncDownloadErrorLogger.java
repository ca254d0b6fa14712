/*
 * A single shared instance that logs a throwable's message at info level under the tag
 * WallpaperDetailFragmentVM. It is meant to be passed as an error callback and returns Unit
 * without rethrowing.
 */
package app.wallpaper.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import util.LogHelper;

public final class SyncDownloadErrorLogger extends Lambda implements Function1 {
    public static final SyncDownloadErrorLogger INSTANCE = new SyncDownloadErrorLogger();

    public SyncDownloadErrorLogger() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // A null message is logged as the text null.
        Throwable throwable = (Throwable) obj;
        Intrinsics.checkNotNullParameter(throwable, "it");
        LogHelper.logInfo("WallpaperDetailFragmentVM", "sysDownloadSuccess() 异常: " + throwable.getMessage());
        return Unit.INSTANCE;
    }
}
