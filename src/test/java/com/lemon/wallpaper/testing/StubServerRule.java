package com.lemon.wallpaper.testing;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import android.provider.MediaStore;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import device.ApiClientHolder;
import device.RetrofitHolder;
import stub.MediaStoreProvider;
import stub.StubServer;
import util.NetworkMonitor;

/**
 * Starts a stub server on a free port before each test, points the app's base URL (the system
 * property lemon.base.url) at it and drops the cached client; stops it after the test. The host's
 * network is up, as on a device: the active network has internet, and the app's NetworkMonitor is
 * told so (Robolectric gives the network no capabilities and announces none). The host's media store
 * is the stub one, which keeps files where a device does (stub.MediaStoreProvider).
 * Use: {@code @Rule public StubServerRule stub = new StubServerRule();}
 */
public class StubServerRule extends ExternalResource {
    private StubServer server;

    @Override
    protected void before() {
        // Port 0 lets the system pick a free port.
        server = StubServer.start(0);
        System.setProperty(RetrofitHolder.BASE_URL_PROPERTY, server.baseUrl());
        // The cached client still holds the previous URL. Dropping it makes the next call build a
        // client for this server.
        ApiClientHolder.reset();
        // The stub provider is registered under the media store's authority, so MediaStore URIs
        // resolve to it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        Network network = connectivity.getActiveNetwork();
        // Robolectric gives the active network no capabilities, so internet is added here.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities);
        // The callback is called directly because Robolectric never announces the network.
        NetworkMonitor.getInstance().networkCallback.onAvailable(network);
    }

    @Override
    protected void after() {
        stop();
        // Clearing the property and the cached client keeps the next test from inheriting this
        // server's URL.
        System.clearProperty(RetrofitHolder.BASE_URL_PROPERTY);
        ApiClientHolder.reset();
    }

    /** The running server, to read what the app sent (collected(), downloaded(), uploads(), reports()). */
    public StubServer server() {
        return server;
    }

    public String baseUrl() {
        return server.baseUrl();
    }

    /** Stops the server now, so the app's next call finds no server (its offline / error branch). */
    public void stop() {
        server.stop();
    }
}
