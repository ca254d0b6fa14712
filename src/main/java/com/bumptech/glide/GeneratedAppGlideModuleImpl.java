package com.bumptech.glide;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

/**
 * The registration class Glide looks up by this name when it starts (what Glide's annotation
 * processor would generate for the app's module): it hands Glide the app's
 * com.lemon.wallpaper.glide.GlideModule, which puts the OkHttp loader in place.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final com.lemon.wallpaper.glide.GlideModule appGlideModule = new com.lemon.wallpaper.glide.GlideModule();

    /**
     * Glide creates this class reflectively by name, with a Context argument, so the name and the
     * constructor signature must stay.
     */
    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // False, so Glide does not also scan the manifest for modules and only the app module
        // applies.
        return false;
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // Empty, so no library module is excluded.
        return Collections.emptySet();
    }
}
