package com.lemon.wallpaper.module.main.home;

import androidx.lifecycle.ViewModel;

import app.base.LazyLoadFragment;

import com.lemon.wallpaper.base.FragmentView;

/**
 * The Home tab of MainView: HomeFragView, whose categories load on the first resume.
 */
public final class WallpaperFragment extends LazyLoadFragment {
    @Override
    public FragmentView createFragmentView() {
        return new HomeFragView();
    }

    @Override
    public ViewModel createViewModel() {
        // This fragment has no view model of its own.
        return null;
    }

    /**
     * Called by LazyLoadFragment. The fragment view must already exist, since it is cast to
     * HomeFragView.
     */
    @Override
    public void loadData() {
        ((HomeFragView) getFragmentView()).loadCategories();
    }
}
