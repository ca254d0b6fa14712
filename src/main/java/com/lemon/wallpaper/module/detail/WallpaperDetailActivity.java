package com.lemon.wallpaper.module.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.ViewModel;

import app.base.BaseActivity;

import com.lemon.wallpaper.base.ActivityView;
import com.lemon.wallpaper.bean.WallpaperDetailIntentBean;

import detail.DetailConfig;
import detail.LoadDetailBlock;
import com.lemon.wallpaper.module.detail.WallpaperDetailManager;

import n6.j0_2;
import n6.v_2;
import n6.w_2;
import n6.y_2;

import p.c_2;

import s6.s_2;

import util.AppScope;
import util.ExceptionHandler;

import y5.f_2;

/**
 * Detail screen. Data for it is loaded on a background scope, and shared manager state is cleared
 * when the screen is destroyed.
 */
public final class WallpaperDetailActivity extends BaseActivity {

    // 跳入Activity
    public static final void start(Context context) {
        Intent intent = new Intent(context, WallpaperDetailActivity.class);
        // A context that is not an activity cannot start an activity without a new task, so the
        // flags are added only in that case.
        if (!(context instanceof Activity)) {
            // NEW_TASK | CLEAR_TASK when not started from an activity
            intent.addFlags(268468224);
        }
        Object lock = w.b_2.a;
        w.b_2.a_2.b(context, intent, null);
    }

    /**
     * Starts loading the detail data on the app-wide scope before the activity opens, so the work
     * is not tied to this screen's lifecycle; errors go to the ExceptionHandler.
     */
    public static final void startWithData(Context context, WallpaperDetailIntentBean bean) {
        WallpaperDetailManager mgr = WallpaperDetailManager.instance;
        DetailConfig data = DetailConfig.DEFAULT;
        w_2.a_2 key = w_2.a_2.e;
        ExceptionHandler handler = new ExceptionHandler(key, data);
        y_2 scope = AppScope.scope;
        v_2 dispatcher = j0_2.a;
        c_2.m(scope, f_2.a_2.a_3.d(handler, s_2.a), 0, new LoadDetailBlock(null, bean), 2, null);
        start(context);
    }

    @Override
    public ActivityView getActivityView() {
        return new WallpaperDetailView();
    }

    @Override
    public ViewModel createViewModel() {
        // No view model is created; callers must accept null here.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The manager is a shared instance, so its state is reset here to keep stale data from
        // reaching the next detail screen.
        WallpaperDetailManager.instance.reset();
    }

}
