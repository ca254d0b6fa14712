/*
 * Abstract lifecycle-observing view layer tied to a BaseActivity. Subclasses must build the
 * ViewBinding, and may override the two permission hooks, which do nothing by default.
 */
package com.lemon.wallpaper.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.DefaultLifecycleObserver;

import kotlin.jvm.internal.Intrinsics;

import app.base.BaseActivity;

import androidx.viewbinding.ViewBinding;

import java.util.Map;

public abstract class ActivityView implements DefaultLifecycleObserver {

    public BaseActivity activity;

    /**
     * Returns the public activity field once it is assigned. Before that it throws
     * UninitializedPropertyAccessException, so call it only after activity is set.
     */
    public final BaseActivity getActivity() {
        BaseActivity activity = this.activity;
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mActivity");
            throw null;
        }
        return activity;
    }

    /**
     * 创建ViewBinding
     */
    public abstract ViewBinding createBinding(LayoutInflater inflater, Bundle savedInstanceState);

    public void onPermissionsGranted(Map<String, Boolean> permissionMap) {

    }

    public void showPermissionRationale(Map<String, Boolean> granted, Map<String, Boolean> denied) {

    }
}
