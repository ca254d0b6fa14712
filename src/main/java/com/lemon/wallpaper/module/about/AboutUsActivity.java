/*
 * Hosts the About Us screen by supplying an AboutUsView for its layout and behaviour, and an
 * AppViewModel scoped to this activity through ViewModelProvider.
 */
package com.lemon.wallpaper.module.about;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity;

import com.lemon.wallpaper.base.ActivityView;

import viewmodel.AppViewModel;

public final class AboutUsActivity extends BaseActivity {

    @Override
    public ActivityView createActivityView() {
        return new AboutUsView();
    }

    @Override
    public ViewModel createViewModel() {
        return new ViewModelProvider(this).get(AppViewModel.class);
    }
}
