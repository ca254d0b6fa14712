/*
 * Hosts the main screen: it gives no view model, hands its layout to a MainView, and turns the
 * back key into a two-press exit through ExitHelper.
 */
package com.lemon.wallpaper.module.main;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.ViewModel;

import com.lemon.wallpaper.R;
import com.lemon.wallpaper.base.ActivityView;

import app.base.BaseActivity;

import util.ToastKt;

public final class MainActivity extends BaseActivity {

    public static void startMainActivity(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    public ViewModel createViewModel() {
        return null;
    }

    @Override
    public ActivityView createActivityView() {
        return new MainView();
    }

    // time of the previous back press, a second press within 2 seconds exits
    public long lastBackPressTime = 0L;

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastBackPressTime < 2000L) ExitHelper.exitApp();
        else ToastKt.showToast(R.string.exit_should_click_again);
        // Updated on every press, so presses at 10000 and 11500 ms exit, while presses at 10000
        // and 12500 ms, 2500 apart, only show the toast again.
        lastBackPressTime = currentTime;
    }
}
