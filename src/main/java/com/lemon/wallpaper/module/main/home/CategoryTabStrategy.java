/*
 * TabLayoutMediator calls onConfigureTab once per pager position to build that tab's custom view
 * from HomeFragView's category list. Each call inflates a fresh TabBinding with the fragment's
 * inflater and sets the category name at 15 sp. The category list must hold at least position + 1
 * entries when the mediator attaches, or the get throws.
 */
package com.lemon.wallpaper.module.main.home;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lemon.wallpaper.bean.CategoryInfoBean;
import com.lemon.wallpaper.widget.TabTextView;

import app.ui.TabBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Gives each Home tab its text view with the name of the category at the same position.
 */
public final class CategoryTabStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final HomeFragView owner;

    public CategoryTabStrategy(HomeFragView owner) {
        this.owner = owner;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        HomeFragView homeFragView = this.owner;
        CategoryInfoBean categoryInfoBean = homeFragView.getCategoryInfos().get(position);
        TabBinding tabBinding = TabBinding.inflate(homeFragView.getFragment().getLayoutInflater());
        TabTextView tabTextView = (TabTextView) tabBinding.tabView;
        tabTextView.setText(categoryInfoBean.name);
        tabTextView.setTextSize(15.0f);
        // Only the final tab loses its right padding; with 5 categories, position 4 gets right
        // padding 0 while its left, top and bottom padding stay as inflated.
        if (position == homeFragView.getCategoryInfos().size() - 1) {
            Intrinsics.checkNotNullExpressionValue(tabTextView, "tabText");
            tabTextView.setPadding(tabTextView.getPaddingLeft(), tabTextView.getPaddingTop(), 0, tabTextView.getPaddingBottom());
        }
        tab.setCustomView(tabBinding.getLayout());
    }
}
