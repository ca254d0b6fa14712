package com.lemon.wallpaper.testing;

import org.junit.rules.ExternalResource;

import device.ApiClientHolder;
import device.RetrofitHolder;
import stub.StubServer;

/**
 * Starts a stub server on a free port before each test, points the app's base URL (the system
 * property lemon.base.url) at it and drops the cached client; stops it after the test.
 * Use: {@code @Rule public StubServerRule stub = new StubServerRule();}
 */
public class StubServerRule extends ExternalResource {
    private StubServer server;

    @Override
    protected void before() {
        server = StubServer.start(0);
        System.setProperty(RetrofitHolder.BASE_URL_PROPERTY, server.baseUrl());
        ApiClientHolder.reset();
    }

    @Override
    protected void after() {
        stop();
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
