/*
 * Supplies the detail screen's layout, whose root must be a FragmentContainerView, wrapped in a
 * TabBinding that receives that container as both arguments. onDestroy has an empty body, so
 * nothing is released here on destroy.
 */
package com.lemon.wallpaper.module.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import androidx.viewbinding.ViewBinding;

import com.lemon.wallpaper.R;
import com.lemon.wallpaper.base.ActivityView;

import java.util.Objects;

import app.ui.TabBinding;

public final class WallpaperDetailView extends ActivityView {

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_wallpaper_detail, null, false);
        Objects.requireNonNull(view, "rootView");
        FragmentContainerView root = (FragmentContainerView) view;
        return new TabBinding(root, root);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {

    }
}
