/*
 * Handles a tap on a wallpaper in the detail list. It logs the tapped position and bean and hides
 * the full image. It then either replays slide-in animations on the top container and the list
 * header or calls the view's hide helpers, and flips the view's barsHidden flag each time. All
 * shared state lives in public fields of the WallpaperDetailFragmentView it holds: the binding,
 * the two cached animators and the flag. WallpaperAdapter reaches onItemClick through
 * WallpaperItemClickAction when an item image is clicked.
 */
package com.lemon.wallpaper.module.detail.fragment;

import kotlin.jvm.internal.Intrinsics;

import android.animation.ObjectAnimator;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.FragmentWallpaperDetailBinding;
import app.ui.ListBinding;

import com.lemon.wallpaper.bean.WallpaperBean;

import multitype.BaseViewHolder;

import util.LogHelper;

/**
 * Toggles the detail page's chrome on each item tap: slides the top and bottom bars back in when
 * barsHidden is true, hides them otherwise.
 */
public final class DetailItemClickListener implements WallpaperAdapter.OnItemClickListener {
    /**
     * The fragment view whose public fields this listener reads and writes; it is fixed at
     * construction.
     */
    public final WallpaperDetailFragmentView view;

    public DetailItemClickListener(WallpaperDetailFragmentView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(BaseViewHolder holder, int position, WallpaperBean bean) {
        // A null holder or bean fails here, before anything is logged, hidden or animated.
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(bean, "bean");
        LogHelper.logVerbose(view.getClassName(), "当前点击的 position = " + position);
        LogHelper.logVerbose(view.getClassName(), "当前点击的 bean = " + bean);
        // binding may be null; each use below checks it. Without it the image step is skipped and
        // a newly built animator gets a null target.
        FragmentWallpaperDetailBinding homeBinding = view.binding;
        View image = homeBinding != null ? homeBinding.image : null;
        if (image != null) {
            // GONE, so the image also stops taking layout space, not just drawing.
            image.setVisibility(View.GONE);
        }
        // The flag is read once and inverted at the end, so successive taps alternate between the
        // show branch and the hide branch.
        boolean barsHidden = view.barsHidden;
        if (barsHidden) {
            // Slide the top and bottom bars back into view
            if (view.showTopAnimator != null) {
                // A slide that is still running is stopped before the restart below, so start()
                // plays again from the fixed start value.
                view.showTopAnimator.cancel();
            }
            if (view.showTopAnimator != null) {
                view.showTopAnimator.end();
            }
            // The animator is built once per view and reused, which keeps its target and values
            // fixed until onDestroyView drops it.
            if (view.showTopAnimator == null) {
                FragmentWallpaperDetailBinding binding = view.binding;
                // The top container moves from 400 px above its resting place (translationY -400)
                // down to 0.
                view.showTopAnimator = ObjectAnimator.ofFloat(binding != null ? binding.container : null, "translationY", new float[]{-400.0f, 0.0f});
            }
            if (view.showTopAnimator != null) {
                // The duration is set before each start, so both slides run for 300 ms side by
                // side.
                view.showTopAnimator.setDuration(300);
            }
            if (view.showTopAnimator != null) {
                view.showTopAnimator.start();
            }
            if (view.showBottomAnimator != null) {
                view.showBottomAnimator.cancel();
            }
            if (view.showBottomAnimator != null) {
                view.showBottomAnimator.end();
            }
            if (view.showBottomAnimator == null) {
                FragmentWallpaperDetailBinding binding = view.binding;
                ConstraintLayout header = null;
                if (binding != null) {
                    ListBinding listBinding = binding.listBinding;
                    if (listBinding != null) {
                        header = (ConstraintLayout) listBinding.header;
                    }
                }
                // The list header slides up from 400 px below (translationY 400) to its resting
                // place at 0; a missing binding or listBinding leaves the target null.
                view.showBottomAnimator = ObjectAnimator.ofFloat(header, "translationY", new float[]{400.0f, 0.0f});
            }
            if (view.showBottomAnimator != null) {
                view.showBottomAnimator.setDuration(300);
            }
            if (view.showBottomAnimator != null) {
                view.showBottomAnimator.start();
            }
        } else {
            // The hide path is handed to the view's static helpers, which receive the same view
            // instance.
            WallpaperDetailFragmentView.hideTopBar(view);
            WallpaperDetailFragmentView.hideBottomBar(view);
        }
        view.barsHidden = !barsHidden;
    }
}
