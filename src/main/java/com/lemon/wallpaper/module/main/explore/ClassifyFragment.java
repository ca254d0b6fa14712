package com.lemon.wallpaper.module.main.explore;

import androidx.lifecycle.ViewModel;

import app.base.LazyLoadFragment;

import com.lemon.wallpaper.base.FragmentView;

/**
 * The Explore tab of MainView: ExploreFragView, whose first page loads on the first resume.
 */
public final class ClassifyFragment extends LazyLoadFragment {
    @Override
    public FragmentView createFragmentView() {
        return new ExploreFragView();
    }

    @Override
    public ViewModel createViewModel() {
        // This fragment has no view model of its own.
        return null;
    }

    /**
     * Called by LazyLoadFragment. The fragment view must already exist, since it is cast to
     * ExploreFragView.
     */
    @Override
    public void loadData() {
        ((ExploreFragView) getFragmentView()).loadData();
    }
}
