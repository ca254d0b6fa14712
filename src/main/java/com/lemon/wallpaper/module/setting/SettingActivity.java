package com.lemon.wallpaper.module.setting;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;

import com.lemon.wallpaper.base.ActivityView;

import viewmodel.AppViewModel;

/**
 * Settings screen, built from SettingView and backed by an AppViewModel taken from this activity's
 * ViewModelProvider.
 */
public final class SettingActivity extends BaseActivity {

    @Override
    public ActivityView createActivityView() {
        return new SettingView();
    }

    @Override
    public ViewModel createViewModel() {
        return new ViewModelProvider(this).get(AppViewModel.class);
    }
}
