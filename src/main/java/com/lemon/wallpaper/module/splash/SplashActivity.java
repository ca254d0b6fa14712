/*
 * Launch screen activity that builds its content from SplashActivityView and creates no view
 * model.
 */
package com.lemon.wallpaper.module.splash;

import androidx.lifecycle.ViewModel;

import app.base.BaseActivity;

import com.lemon.wallpaper.base.ActivityView;

public final class SplashActivity extends BaseActivity {

    @Override
    public ActivityView createActivityView() {
        return new SplashActivityView();
    }

    @Override
    public ViewModel createViewModel() {
        return null;
    }
}
