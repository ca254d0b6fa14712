/*
 * Passes each line from OkHttp's logging interceptor to LogHelper.logDebug under the tag
 * "BaseNetworkService".
 */
package device;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.logging.HttpLoggingInterceptor;

import util.LogHelper;

public final class NetworkLogger implements HttpLoggingInterceptor.Logger {
    public static final NetworkLogger INSTANCE = new NetworkLogger();

    @Override // okhttp3.logging.HttpLoggingInterceptor.Logger
    public final void log(String message) {
        // Throws at once if OkHttp passes a null message.
        Intrinsics.checkNotNullParameter(message, "message");
        LogHelper.logDebug("BaseNetworkService", message);
    }
}
