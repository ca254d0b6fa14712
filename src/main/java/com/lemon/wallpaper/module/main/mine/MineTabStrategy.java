/*
 * TabLayoutMediator calls onConfigureTab for each page of the Mine pager. Each call inflates a new
 * TabBinding with an inflater from the pager's context and labels it with one of two string
 * resources before making it the tab's custom view.
 */
package com.lemon.wallpaper.module.main.mine;

import android.view.LayoutInflater;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lemon.wallpaper.R;
import com.lemon.wallpaper.widget.TabTextView;

import app.ui.TabBinding;

/**
 * Gives each Mine tab its text view: position 0 is the collect list, any other the download list.
 */
public final class MineTabStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final ViewPager2 viewPager;
    public final MineFragView view;

    public MineTabStrategy(ViewPager2 viewPager, MineFragView view) {
        this.viewPager = viewPager;
        this.view = view;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        TabBinding tabBinding = TabBinding.inflate(LayoutInflater.from(viewPager.getContext()));
        TabTextView tabText = (TabTextView) tabBinding.tabView;
        // Any position other than 0 gets the download label, so a third page would also read as
        // download.
        tabText.setText(position == 0 ? R.string.string_collect : R.string.string_download);
        tab.setCustomView(tabBinding.getLayout());
    }
}
