package com.lemon.wallpaper.module.detail.fragment;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.ContentBinding;
import app.ui.FragmentWallpaperDetailBinding;

/**
 * Posted with the "show_guide" token 5 s after the detail view is created: the first-run guide
 * stays shown while its animation still plays, that is until a tap on it (HideGuideListener) or
 * onDestroyView, which both remove this post.
 */
public final class ShowGuideRunnable implements Runnable {
    public final WallpaperDetailFragmentView view;

    public ShowGuideRunnable(WallpaperDetailFragmentView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // binding can be null when this runs late, and then nothing is shown.
        FragmentWallpaperDetailBinding binding = this.view.binding;
        ContentBinding guide = binding != null ? binding.contentBinding : null;
        // The guide shows only while its animation is running, otherwise the run does nothing.
        if (guide != null && ((LottieAnimationView) guide.tabs).isAnimating()) {
            ((View) guide.container).setVisibility(View.VISIBLE);
        }
    }
}
