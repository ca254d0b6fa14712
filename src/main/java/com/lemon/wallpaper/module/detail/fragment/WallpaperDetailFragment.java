/*
 * Plugs the wallpaper detail screen into BaseFragment by supplying a fragment-scoped
 * WallpaperDetailViewModel and a new WallpaperDetailFragmentView for the UI.
 */
package com.lemon.wallpaper.module.detail.fragment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.wallpaper.detail.WallpaperDetailViewModel;

import app.base.BaseFragment;

import com.lemon.wallpaper.base.FragmentView;

public final class WallpaperDetailFragment extends BaseFragment {
    @Override
    public ViewModel createViewModel() {
        return new ViewModelProvider(this).get(WallpaperDetailViewModel.class);
    }

    @Override
    public FragmentView createFragmentView() {
        return new WallpaperDetailFragmentView();
    }
}
