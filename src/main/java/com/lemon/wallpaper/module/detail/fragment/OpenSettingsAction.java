/*
 * A Kotlin function object that takes no arguments, passes the Context given at construction to
 * ContextUtils.openAppSettings and returns Unit; showPermissionRationale sets it as the permission
 * dialog's positive-click action.
 */
package com.lemon.wallpaper.module.detail.fragment;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import util.ContextUtils;

public final class OpenSettingsAction extends Lambda implements Function0 {
    public final Context context;

    @Override
    public Object invoke() {
        ContextUtils.openAppSettings(this.context);
        return Unit.INSTANCE;
    }

    public OpenSettingsAction(Context context) {
        super(0);
        this.context = context;
    }
}
