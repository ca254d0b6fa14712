/*
 * A Kotlin function object that takes no arguments and dismisses the PermissionDialog it was built
 * with; showPermissionRationale sets it as that dialog's negative-click action.
 */
package com.lemon.wallpaper.module.detail.fragment;

import dialog.PermissionDialog;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class DismissAction extends Lambda implements Function0 {
    public final PermissionDialog dialog;

    @Override
    public Object invoke() {
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }

    public DismissAction(PermissionDialog dialog) {
        super(0);
        this.dialog = dialog;
    }
}
