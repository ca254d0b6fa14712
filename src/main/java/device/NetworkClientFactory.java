package device;

import f6.j_2;

import network.NetworkClient;

/**
 * invoke builds a new NetworkClient on every call. Nothing is cached here.
 */
public final class NetworkClientFactory extends j_2 implements e6.a_2 {
    public static final NetworkClientFactory INSTANCE = new NetworkClientFactory();

    public NetworkClientFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new NetworkClient();
    }
}
