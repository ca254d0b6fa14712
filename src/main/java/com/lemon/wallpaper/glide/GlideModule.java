package com.lemon.wallpaper.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

public final class GlideModule extends AppGlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(glide, "glide");
        Intrinsics.checkNotNullParameter(registry, "registry");

        // Replaces the registered GlideUrl -> InputStream loaders with the OkHttp factory
        OkHttpUrlLoader.Factory factory = new OkHttpUrlLoader.Factory();
        // The old loaders are torn down and the registry's cached lookups cleared, so later
        // requests resolve to the new factory.
        registry.replace(GlideUrl.class, InputStream.class, factory);
    }
}
