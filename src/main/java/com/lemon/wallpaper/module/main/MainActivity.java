package com.lemon.wallpaper.module.main;

import androidx.lifecycle.h0_2;

import com.lemon.wallpaper.base.ActivityView;

import app.base.BaseActivity;

import util.ToastKt;

/**
 * Main screen with three bottom tabs; a second back press within 2 seconds exits the app.
 */
public final class MainActivity extends BaseActivity {

    @Override
    public h0_2 getViewModelStore() {
        return null;
    }

    @Override
    public ActivityView getActivityView() {
        return new MainView();
    }

    // time of the previous back press, a second press within 2 seconds exits
    public long lastBackPressTime = 0L;

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Compares against the previous press; the first press after launch compares against 0, so
        // it only shows the toast.
        if (currentTime - lastBackPressTime < 2000L) ExitHelper.exitApp();
        else ToastKt.showToast(2131623985);
        // Updated on every press, so each press starts a new 2-second window.
        lastBackPressTime = currentTime;
    }
}
