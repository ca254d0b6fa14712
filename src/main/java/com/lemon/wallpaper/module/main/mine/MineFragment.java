/*
 * A lazily loaded fragment with no view model, whose view is MineFragView. When data loads, it
 * gives the view's pager a two-page adapter, links the tab layout to the pager through
 * TabLayoutMediator with MineTabStrategy, and selects the first page. Each step checks for a
 * missing binding or view first and otherwise returns quietly.
 */
package com.lemon.wallpaper.module.main.mine;

import androidx.lifecycle.ViewModel;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lemon.wallpaper.base.FragmentView;

import app.base.LazyLoadFragment;
import app.mine.tabs.MinePagerAdapter;
import app.ui.FooterBinding;

public final class MineFragment extends LazyLoadFragment {
    @Override
    public ViewModel createViewModel() {
        // No view model is used; state lives in the page fragments.
        return null;
    }

    @Override
    public FragmentView createFragmentView() {
        return new MineFragView();
    }

    @Override
    public void loadData() {
        if (getFragmentView() instanceof MineFragView) {
            MineFragView view = (MineFragView) getFragmentView();
            FooterBinding binding = view.binding;
            if (binding != null) {
                // In this binding the field named toolbar holds the ViewPager2 and subtitle holds
                // the TabLayout; both casts throw if the layout places other view types there.
                ViewPager2 viewPager = (ViewPager2) binding.toolbar;
                if (viewPager != null) {
                    // The adapter must be set before the mediator attaches, because
                    // TabLayoutMediator.attach throws when the ViewPager2 has no adapter.
                    viewPager.setAdapter(new MinePagerAdapter(view.getFragment()));
                    FooterBinding currentBinding = view.binding;
                    TabLayout tabLayout;
                    TabLayoutMediator mediator;
                    if (currentBinding != null && (tabLayout = (TabLayout) currentBinding.subtitle) != null) {
                        mediator = new TabLayoutMediator(tabLayout, viewPager, new MineTabStrategy(viewPager, view));
                    } else {
                        mediator = null;
                    }
                    if (mediator != null) {
                        mediator.attach();
                    }
                    // Explicitly selects the first page, the collection list, once tabs and pages
                    // are linked.
                    viewPager.setCurrentItem(0);
                }
            }
        }
    }
}
