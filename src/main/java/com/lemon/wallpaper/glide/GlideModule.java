package com.lemon.wallpaper.glide;

import a.d_2;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import i2.a_2;

import java.io.InputStream;
import java.util.List;

import loader.GlideUrlLoader;

import y1.f_2;
import y1.n_2;
import y1.o_2;
import y1.q_2;

public final class GlideModule extends a_2 {
    @Override
    public void a(Context context, Glide glide, Registry registry) {
        d_2.i(context, "context");
        d_2.i(glide, "glide");
        d_2.i(registry, "registry");

        // Replaces the registered f_2 -> InputStream loaders with the app's own factory
        GlideUrlLoader.Factory factory = new GlideUrlLoader.Factory(null, 1);
        // The outer lock on the loader registry is taken first and the inner cache lock second, so
        // the swap and the teardown below happen as one step.
        o_2 loaderRegistry = registry.a;
        synchronized (loaderRegistry) {
            q_2 cache = loaderRegistry.a;
            List<n_2<?, ?>> modelLoaders;
            synchronized (cache) {
                // The loaders removed here are the ones released by the loop below; the new
                // factory is registered in the same locked block, so no lookup sees an empty slot.
                modelLoaders = cache.f(f_2.class, InputStream.class);
                cache.a(f_2.class, InputStream.class, factory);
            }
            for (n_2<?, ?> factories : modelLoaders) {
                factories.b();
            }
            // Clears the registry's cached loader lookups so that later requests resolve to the
            // new factory and not a stale one.
            loaderRegistry.b.a.clear();
        }
    }
}
