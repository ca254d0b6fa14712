/*
 * Abstract lifecycle-observing view layer for a BaseFragment, with a public slot for a ViewModel.
 * Subclasses must create the ViewBinding. onViewCreated, onDestroyView and both permission hooks
 * do nothing unless overridden.
 */
package com.lemon.wallpaper.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

import app.base.BaseFragment;

import java.util.Map;

public abstract class FragmentView implements DefaultLifecycleObserver {

    public BaseFragment fragment;

    public ViewModel viewModel;

    /**
     * Throws UninitializedPropertyAccessException while fragment is null instead of returning
     * null.
     */
    public final BaseFragment getFragment() {
        BaseFragment fragment = this.fragment;
        if (fragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFragment");
            throw null;
        }
        return fragment;
    }

    /**
     * Uses the runtime class, so a subclass named FooView yields "FooView", not "FragmentView".
     */
    public String getClassName() {
        return this.getClass().getSimpleName();
    }

    public abstract ViewBinding createBinding(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public void onViewCreated(LifecycleOwner lifecycleOwner) {
    }

    public void showPermissionRationale(Map<String, Boolean> granted, Map<String, Boolean> denied) {

    }

    public void onPermissionsGranted(Map<String, Boolean> granted) {

    }

    public void onDestroyView(LifecycleOwner lifecycleOwner) {

    }
}
