/*
 * Opens the wallpaper detail screen, whose view is a WallpaperDetailView and which creates no view
 * model. startWithData launches a LoadDetailBlock coroutine in AppScope on the main dispatcher,
 * with an error handler that routes failures to LoadDetailErrorLogger. It then starts the activity
 * without waiting for the coroutine. When the activity is destroyed, the shared
 * WallpaperDetailManager is reset.
 */
package com.lemon.wallpaper.module.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModel;

import app.base.BaseActivity;

import com.lemon.wallpaper.base.ActivityView;
import com.lemon.wallpaper.bean.WallpaperDetailIntentBean;

import detail.LoadDetailErrorLogger;
import detail.LoadDetailBlock;
import detail.WallpaperDetailManager;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.internal.MainDispatcherLoader;

import util.AppScope;
import util.ErrorHandler;

public final class WallpaperDetailActivity extends BaseActivity {

    // 跳入Activity
    public static final void start(Context context) {
        Intent intent = new Intent(context, WallpaperDetailActivity.class);
        // A non-Activity context has no task to join, so NEW_TASK is required; CLEAR_TASK also
        // clears any existing task the activity would join.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        ContextCompat.startActivity(context, intent, null);
    }

    public static final void startWithData(Context context, WallpaperDetailIntentBean bean) {
        ErrorHandler handler = new ErrorHandler(CoroutineExceptionHandler.Key, LoadDetailErrorLogger.INSTANCE);
        // launch does not block, so start runs right after the coroutine is queued, not after the
        // detail data has loaded.
        BuildersKt.launch(AppScope.scope, CoroutineContext.Element.DefaultImpls.plus(handler, MainDispatcherLoader.dispatcher), CoroutineStart.DEFAULT, new LoadDetailBlock(null, bean));
        start(context);
    }

    @Override
    public ActivityView createActivityView() {
        return new WallpaperDetailView();
    }

    @Override
    public ViewModel createViewModel() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The reset runs after super.onDestroy, so state shared through WallpaperDetailManager
        // does not carry over to the next detail screen.
        WallpaperDetailManager.INSTANCE.reset();
    }

}
