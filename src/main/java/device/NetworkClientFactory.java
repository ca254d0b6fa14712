package device;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * invoke builds a new ReportApi client on every call; ApiClientHolder.networkClient keeps the one
 * the app uses.
 */
public final class NetworkClientFactory extends Lambda implements Function0 {
    public static final NetworkClientFactory INSTANCE = new NetworkClientFactory();

    public NetworkClientFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return ApiClientHolder.createApi();
    }
}
