package com.lemon.wallpaper.module.setting;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;

import com.lemon.wallpaper.base.ActivityView;

import settings.SettingVM;

/**
 * Settings screen, built from SettingView and backed by a SettingVM taken from this activity's
 * ViewModelProvider.
 */
public final class SettingActivity extends BaseActivity {

    @Override
    public ActivityView getActivityView() {
        return new SettingView();
    }

    @Override
    public ViewModel createViewModel() {
        return new ViewModelProvider(this).get(SettingVM.class);
    }
}
