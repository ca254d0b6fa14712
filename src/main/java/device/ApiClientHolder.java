/*
 * Keeps one lazily built ReportApi for the app in static Lazy fields. Each accessor forces
 * networkClient, whose factory runs createApi, which in turn forces retrofitHolder and reads that
 * holder's Retrofit instance. Both Lazy fields are built on first access and kept after that,
 * until reset replaces them so the next access builds both again.
 */
package device;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;

public final class ApiClientHolder {
    public static final ApiClientHolder INSTANCE = null;

    /**
     * First getValue runs RetrofitFactory.invoke to create a RetrofitHolder, and later calls get
     * the same holder; createApi is the only reader shown.
     */
    public static Lazy retrofitHolder = LazyKt.lazy(RetrofitFactory.INSTANCE);
    /**
     * The one cached ReportApi that every accessor below returns.
     */
    public static Lazy networkClient = LazyKt.lazy(NetworkClientFactory.INSTANCE);

    public static ReportApi getClient() {
        return (ReportApi) networkClient.getValue();
    }

    public static ReportApi reportApi() {
        return getClient();
    }

    public static ReportApi getApi() {
        return getClient();
    }

    public static ReportApi api() {
        return getClient();
    }

    public static ReportApi getReportApi() {
        return getClient();
    }

    /**
     * Drops the cached client, so the next call builds it again from the current base URL. Only
     * tests call it, after they point the base URL at their server.
     */
    public static void reset() {
        retrofitHolder = LazyKt.lazy(RetrofitFactory.INSTANCE);
        networkClient = LazyKt.lazy(NetworkClientFactory.INSTANCE);
    }

    /**
     * Before creating the client, walks ReportApi and every interface it extends, breadth first
     * through the deque, and throws IllegalArgumentException if ReportApi is not an interface or
     * any interface in that walk declares type parameters.
     */
    public static final ReportApi createApi() {
        Retrofit retrofit = ((RetrofitHolder) retrofitHolder.getValue()).retrofit;
        Objects.requireNonNull(retrofit);
        if (!ReportApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        ArrayDeque arrayDeque = new ArrayDeque(1);
        arrayDeque.add(ReportApi.class);
        while (!arrayDeque.isEmpty()) {
            Class cls = (Class) arrayDeque.removeFirst();
            if (cls.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                message.append(cls.getName());
                if (cls != ReportApi.class) {
                    message.append(" which is an interface of ");
                    message.append(ReportApi.class.getName());
                }
                throw new IllegalArgumentException(message.toString());
            }
            // Queuing the superinterfaces makes the check cover the whole inherited hierarchy, not
            // just ReportApi.
            Collections.addAll(arrayDeque, cls.getInterfaces());
        }
        ReportApi api = retrofit.create(ReportApi.class);
        Intrinsics.checkNotNullExpressionValue(api, "mRetrofit.create(Api::class.java)");
        return api;
    }
}
