package com.lemon.wallpaper.module.detail.fragment;

import android.content.Context;

import functions.Function0;

import lambda.Lambda;

import unit.Unit;

import util.SettingsNavigator;

/**
 * Confirm action for the permission dialog; it opens the app's system settings page with the given
 * context.
 */
public final class OpenSettingsAction extends Lambda implements Function0 {
    public final Context context;

    @Override
    public Object invoke() {
        SettingsNavigator.openAppSettings(this.context);
        return Unit.INSTANCE;
    }

    public OpenSettingsAction(Context context) {
        super(0);
        this.context = context;
    }
}
