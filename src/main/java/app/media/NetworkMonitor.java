/*
 * Tracks in one static flag whether any network is up. A lazily built singleton registers a
 * ConnectivityManager callback, on API levels above P only. The callback adds each network
 * reported available to a set and removes lost ones, so the flag stays true while at least one
 * remains. On older levels nothing is registered and the flag keeps its default false.
 */
package app.media;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;

import java.util.HashSet;
import java.util.Set;

public class NetworkMonitor {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    public static volatile NetworkMonitor instance;
    // 网络是否可用
    public static boolean networkAvailable;

    /**
     * 获取网络状态管理单例
     */
    public static NetworkMonitor getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (NetworkMonitor.class) {
                if (instance == null) {
                    instance = new NetworkMonitor();
                }
            }
        }
        return instance;
    }

    /**
     * 自动监听网络状态变更,仅Android10及以上注册,低版本直接主动获取网络状态
     */
    public void registerNetworkCallback(Context context) {
        // Each call registers a new callback with its own set, so the flag is only as current as
        // the callbacks registered.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.P){
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if(connectivityManager != null){
                NetworkRequest networkRequest = new NetworkRequest.Builder().build();
                NetworkStateCallback networkCallback = new NetworkStateCallback();
                // An empty request matches any network, so onAvailable and onLost fire for every
                // network; the callback keeps the ones still up, and the flag says whether any is.
                connectivityManager.registerNetworkCallback(networkRequest, networkCallback);
            }
        }
    }

    public class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
        /**
         * Networks currently reported up to this callback; the flag below is derived from whether
         * it is empty.
         */
        private final Set<Network> availableNetworks = new HashSet<>();

        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);
            availableNetworks.add(network);
            networkAvailable = true;
        }

        @Override
        public void onLost(Network network) {
            super.onLost(network);
            availableNetworks.remove(network);
            // Example: with WiFi and cellular up, losing WiFi leaves cellular in the set, so the
            // flag stays true.
            networkAvailable = !availableNetworks.isEmpty();
        }

        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities);
            //网络是否信号良好 NET_CAPABILITY_VALIDATED
            if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                //判断是否为WiFi NetworkCapabilities.TRANSPORT_WIFI
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
            }
        }
    }
}
