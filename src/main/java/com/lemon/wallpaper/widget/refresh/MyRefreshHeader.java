/*
 * Pull-to-refresh header for SmartRefreshLayout that inflates a Lottie animation and drives its
 * frame from the layout's callbacks. While the user drags and no refresh is pending, onMoving maps
 * the pull percent to animation progress. onStartAnimator starts looped playback from 0.25.
 * onStateChanged and onFinish set and clear refreshPending around a refresh.
 */
package com.lemon.wallpaper.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.lemon.wallpaper.R;

import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public class MyRefreshHeader extends SimpleComponent implements RefreshHeader {

    /**
     * Set on entering Refreshing and cleared by onFinish. While it is set, drag movement no longer
     * changes the animation frame.
     */
    public boolean refreshPending = false;

    public LottieAnimationView animationView;

    public MyRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // attachToRoot true makes the inflated layout a child of this component, so the
        // findViewById below searches it.
        LayoutInflater.from(getContext()).inflate(R.layout.lemon_layout_refresh_header, this, true);
        animationView = findViewById(R.id.lottie_animate);
        animationView.setProgress(0);
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        RefreshComponent refreshInternal = this.mWrappedInternal;
        // Forwards to the wrapped component only when it is a separate object, so the call can't loop back into this
        // header.
        if (refreshInternal != null && refreshInternal != this) {
            refreshInternal.onReleased(refreshLayout, height, maxDragHeight);
        }
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        super.onMoving(isDragging, percent, offset, height, maxDragHeight);
        if (isDragging && !refreshPending) {
            // Worked values: percent 0.8 takes the first branch and sets 0.25. Percent 0.6 takes
            // the second and sets 0.1, so that branch only runs between 0.5 and 0.75, giving 0 to
            // 0.25. Percent exactly 0.5 matches no branch and leaves progress unchanged.
            if (percent > 0.75) {
                animationView.setProgress(0.25f);
            } else if (0.5f < percent && percent < 1.5f) {
                animationView.setProgress(percent - 0.5f);
            } else if (0.5f > percent) {
                animationView.setProgress(0f);
            }
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        RefreshComponent refreshInternal = this.mWrappedInternal;
        if (refreshInternal != null && refreshInternal != this) {
            refreshInternal.onStartAnimator(refreshLayout, height, maxDragHeight);
        }

        // A large repeat count keeps the animation running until the state goes back to None.
        animationView.setRepeatCount(1000);
        // Starts from 0.25, the frame a full pull leaves, so playback continues from where
        // dragging stopped.
        animationView.setProgress(0.25f);
        animationView.playAnimation();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        refreshPending = false;
        // Returning 0 asks the layout for no extra delay before the header closes.
        return 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // The super call runs before this header's own handling of the new state.
        super.onStateChanged(refreshLayout, oldState, newState);
        switch (newState) {
            case None:
                // None stops and clears the animation and rewinds it to the start frame.
                animationView.cancelAnimation();
                animationView.setProgress(0);
                break;
            case Refreshing:
                // Refreshing marks a refresh as pending, which freezes drag-driven progress.
                refreshPending = true;
                break;
        }
    }

}
