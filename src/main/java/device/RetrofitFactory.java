package device;

import f6.j_2;

/**
 * invoke builds a new RetrofitHolder on every call. Nothing is cached here.
 */
public final class RetrofitFactory extends j_2 implements e6.a_2 {
    public static final RetrofitFactory INSTANCE = new RetrofitFactory();

    public RetrofitFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new RetrofitHolder();
    }
}
