/*
 * Zero-argument function that builds a new RetrofitHolder on every invoke; the Lazy in
 * ApiClientHolder keeps only one.
 */
package device;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RetrofitFactory extends Lambda implements Function0 {
    public static final RetrofitFactory INSTANCE = new RetrofitFactory();

    public RetrofitFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new RetrofitHolder();
    }
}
