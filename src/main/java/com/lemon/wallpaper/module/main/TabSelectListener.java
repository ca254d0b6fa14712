package com.lemon.wallpaper.module.main;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Main screen tabs: the selected tab shows its page (the pager takes no swipes of its own).
 */
public final class TabSelectListener implements TabLayout.OnTabSelectedListener {
    public final MainView mainView;

    public TabSelectListener(MainView mainView) {
        this.mainView = mainView;
    }

    /**
     * Passing false jumps straight to the page, so no pages in between are scrolled through.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        ((ViewPager2) mainView.binding.pager).setCurrentItem(tab.getPosition(), false);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Reselecting keeps the current page, so there is nothing to do.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
