/*
 * Shows a web page in its own activity with no view model. start builds an explicit intent
 * carrying the URL and title as the extras url and title, which WebClientActivityView reads, and
 * launches it from any context.
 */
package com.lemon.wallpaper.module.web;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.ViewModel;

import app.base.BaseActivity;

import com.lemon.wallpaper.base.ActivityView;

import androidx.core.content.ContextCompat;

public final class WebClientActivity extends BaseActivity {

    /**
     * The extra keys must match those read in WebClientActivityView.onStart; a null url or title
     * is read there as an empty string.
     */
    public static final void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebClientActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        ContextCompat.startActivity(context, intent, null);
    }

    @Override
    public ViewModel createViewModel() {
        return null;
    }

    @Override
    public ActivityView createActivityView() {
        return new WebClientActivityView();
    }
}
