/*
 * Hosts the image-report screen with no ViewModel and an ImageReportView for the UI; the static
 * reportBean holds the wallpaper whose thumbnail onStart loads.
 */
package com.lemon.wallpaper.module.imagereport;

import androidx.lifecycle.ViewModel;

import app.base.BaseActivity;

import com.lemon.wallpaper.base.ActivityView;
import com.lemon.wallpaper.bean.WallpaperBean;

public final class ImageReportActivity extends BaseActivity {
    public static WallpaperBean reportBean;

    @Override
    public ViewModel createViewModel() {
        return null;
    }

    @Override
    public ActivityView createActivityView() {
        return new ImageReportView();
    }
}
