package com.lemon.wallpaper.module.detail.fragment;

import dialog.PermissionDialog;

import functions.Function0;

import lambda.Lambda;

import unit.Unit;

/**
 * Cancel action for the permission dialog; it closes the dialog it was built with.
 */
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
