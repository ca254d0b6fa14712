package device;

import app.retrofit.coroutine.a0_2;
import app.retrofit.coroutine.b0_2;
import app.retrofit.coroutine.u_2;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Objects;

import v5.j_2;

/**
 * INSTANCE is null, so use only the static members.
 */
public final class ApiClientHolder {
    public static final ApiClientHolder INSTANCE = null;

    public static final v5.c_2 retrofitHolder = v5.d_2.a(RetrofitFactory.INSTANCE);
    public static final v5.c_2 networkClient = v5.d_2.a(NetworkClientFactory.INSTANCE);

    /**
     * Each call builds a new proxy. Callers that need a single instance must keep the result.
     */
    public static final ReportApi createApi() {
        b0_2 retrofit = ((RetrofitHolder) ((j_2) retrofitHolder).getValue()).retrofit;
        Objects.requireNonNull(retrofit);
        if (!ReportApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // ReportApi and all its superinterfaces are walked breadth-first. A generic interface
        // anywhere in the chain is rejected, and the message names it.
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
            Collections.addAll(arrayDeque, cls.getInterfaces());
        }
        // When retrofit.f is set, every declared method is passed to retrofit.b before the proxy
        // exists. Static methods are skipped, and so are default methods when platform.a is set.
        if (retrofit.f) {
            u_2 platform = u_2.c;
            for (Method method : ReportApi.class.getDeclaredMethods()) {
                if (!(platform.a && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.b(method);
                }
            }
        }
        // Every call on the proxy is handled by a0_2, which is bound to this retrofit.
        Object proxyInstance = Proxy.newProxyInstance(ReportApi.class.getClassLoader(), new Class[]{ReportApi.class}, new a0_2(retrofit, ReportApi.class));
        a.d_2.h(proxyInstance, "mRetrofit.create(Api::class.java)");
        return (ReportApi) proxyInstance;
    }
}
