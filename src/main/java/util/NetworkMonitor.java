/*
 * Tracks whether the device has network connectivity. One shared instance is created on the first
 * getInstance call, through a synchronized Kotlin lazy whose initializer is NetworkMonitorFactory.
 * Construction seeds isNetworkAvailable from the active network's INTERNET capability, then
 * registers a callback under a default NetworkRequest. onAvailable adds the network to a set and
 * marks the device online. onLost removes it and leaves the device online only while the set is
 * not empty. isConnected reads that flag on Android N and later, and below N queries the active
 * network's capabilities on each call.
 */
package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.lemon.wallpaper.app.LemonApplication;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashSet;
import java.util.Set;

/**
 * Tracks internet availability. A lazy, synchronized singleton is created through NetworkMonitorFactory.
 */
public final class NetworkMonitor {
    public static final NetworkMonitor INSTANCE = null;
    /**
     * SYNCHRONIZED mode means concurrent first calls to getInstance construct at most one monitor,
     * and they all get that same instance.
     */
    public static final Lazy<NetworkMonitor> instanceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, NetworkMonitorFactory.instance);
    public final ConnectivityManager connectivityManager;
    /**
     * The callback updates isNetworkAvailable; the constructors register it with the
     * ConnectivityManager.
     */
    public final ConnectivityManager.NetworkCallback networkCallback;
    /**
     * Starts from the capability check at construction, then follows callback events.
     */
    public boolean isNetworkAvailable;
    /** The networks the callback reported available and not yet lost. */
    private final Set<Network> availableNetworks = new HashSet<>();

    public NetworkMonitor() {
        Context appContext = LemonApplication.Companion.getAppContext();
        this.connectivityManager = ContextCompat.getSystemService(appContext, ConnectivityManager.class);
        this.isNetworkAvailable = hasInternetCapability();
        this.networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                Intrinsics.checkNotNullParameter(network, "network");
                super.onAvailable(network);
                // A Set ignores duplicates, so repeated onAvailable calls for one network count it
                // once. Example: with Wi-Fi and mobile both up, losing Wi-Fi leaves mobile in the
                // set and the flag stays true. Losing mobile as well empties the set and gives
                // false.
                availableNetworks.add(network);
                isNetworkAvailable = true;
            }

            @Override
            public void onLost(Network network) {
                Intrinsics.checkNotNullParameter(network, "network");
                super.onLost(network);
                // Another network that is still up keeps the device online.
                availableNetworks.remove(network);
                isNetworkAvailable = !availableNetworks.isEmpty();
            }
        };
        // getSystemService can return null. In that case no callback is registered, and the flag
        // keeps its initial value, which is false because hasInternetCapability needs the manager.
        if (this.connectivityManager != null) {
            this.connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), this.networkCallback);
        }
    }

    /**
     * Constructor used by NetworkMonitorFactory, behaving the same as the no-argument one.
     */
    public NetworkMonitor(DefaultConstructorMarker defaultConstructorMarker) {
        Context appContext = LemonApplication.Companion.getAppContext();
        this.connectivityManager = ContextCompat.getSystemService(appContext, ConnectivityManager.class);
        this.isNetworkAvailable = hasInternetCapability();
        this.networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                Intrinsics.checkNotNullParameter(network, "network");
                super.onAvailable(network);
                availableNetworks.add(network);
                isNetworkAvailable = true;
            }

            @Override
            public void onLost(Network network) {
                Intrinsics.checkNotNullParameter(network, "network");
                super.onLost(network);
                // Another network that is still up keeps the device online.
                availableNetworks.remove(network);
                isNetworkAvailable = !availableNetworks.isEmpty();
            }
        };
        if (this.connectivityManager != null) {
            this.connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), this.networkCallback);
        }
    }

    /**
     * The first call runs the constructor on the calling thread, so LemonApplication's context
     * must already be available.
     */
    public static final NetworkMonitor getInstance() {
        return instanceLazy.getValue();
    }

    public final boolean hasInternetCapability() {
        NetworkCapabilities networkCapabilities;
        ConnectivityManager connectivityManager = this.connectivityManager;
        // A missing active network or missing capabilities gives false.
        return connectivityManager != null && (networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork())) != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public final boolean isConnected() {
        // Below N the tracked flag is ignored, and the active network is checked afresh on every
        // call.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? this.isNetworkAvailable : hasInternetCapability();
    }

}
