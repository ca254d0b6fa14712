package com.lemon.wallpaper.module.main.wallpaper;

import androidx.lifecycle.ViewModel;

import app.base.LazyLoadFragment;

import com.lemon.wallpaper.base.FragmentView;

/**
 * One page of the Home pager: the wallpaper grid of the category passed as "EXTRA_CATEGORY",
 * loaded when the page is first resumed.
 */
public final class CategoryFragment extends LazyLoadFragment {
    @Override
    public FragmentView createFragmentView() {
        return new WallpaperView();
    }

    @Override
    public ViewModel createViewModel() {
        // Returns null because WallpaperView loads its own data in loadData.
        return null;
    }

    @Override
    public void loadData() {
        ((WallpaperView) getFragmentView()).loadData();
    }
}
