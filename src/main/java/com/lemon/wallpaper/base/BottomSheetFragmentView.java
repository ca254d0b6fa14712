/*
 * Abstract lifecycle-observing view layer for a BaseBottomSheetFragment. Subclasses must build the
 * ViewBinding from the inflater and container. onViewCreated and the two permission hooks do
 * nothing by default, so overriding them is optional.
 */
package com.lemon.wallpaper.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

import app.base.BaseBottomSheetFragment;

import java.util.Map;

public abstract class BottomSheetFragmentView implements DefaultLifecycleObserver {

    public BaseBottomSheetFragment fragment;

    /**
     * Throws UninitializedPropertyAccessException while fragment is null, so calls such as
     * getFragment().dismiss() work only once fragment is assigned.
     */
    public final BaseBottomSheetFragment getFragment() {
        BaseBottomSheetFragment fragment = this.fragment;
        if (fragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFragment");
            throw null;
        }

        return fragment;
    }

    public abstract ViewBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public void onViewCreated(LifecycleOwner lifecycleOwner){}

    public void showPermissionRationale(Map<String, Boolean> granted, Map<String, Boolean> denied) {

    }

    public void onPermissionsGranted(Map<String, Boolean> permissionMap) {

    }
}
