package detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import util.LogHelper;

/**
 * Error callback of the detail data hand-over that WallpaperDetailActivity.startWithData launches;
 * it only logs the failure.
 */
public final class LoadDetailErrorLogger extends Lambda implements Function1 {
    public static final LoadDetailErrorLogger INSTANCE = new LoadDetailErrorLogger();

    public LoadDetailErrorLogger() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is cast to Throwable, so only throwables may be passed; a null message logs
        // as "null".
        LogHelper.logInfo("WallpaperDetailActivity", "startWithData() 异常: " + ((Throwable) obj).getMessage());
        return Unit.INSTANCE;
    }
}
