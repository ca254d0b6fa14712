package app.mine.tabs;

import androidx.lifecycle.h0_2;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lemon.wallpaper.base.FragmentView;
import com.lemon.wallpaper.module.main.mine.MineFragView;

import app.base.LazyLoadFragment;
import app.ui.FooterBinding;

import strategy.MineTabStrategy;

/**
 * No view model is created; loadData wires the pager and tabs directly on the fragment view.
 */
public final class MineFragDelegate extends LazyLoadFragment {
    @Override
    public h0_2 createViewModel() {
        return null;
    }

    @Override
    public FragmentView createFragView() {
        return new MineFragView();
    }

    @Override
    public void loadData() {
        // Does nothing unless the fragment view is a MineFragView with a bound pager.
        if (getFragView() instanceof MineFragView) {
            MineFragView view = (MineFragView) getFragView();
            FooterBinding binding = view.binding;
            if (binding != null) {
                ViewPager2 viewPager = (ViewPager2) binding.viewPager;
                if (viewPager != null) {
                    viewPager.setAdapter(new MinePagerAdapter(view.getFragment()));
                    // The binding is read again for the tab layout; without one the pager still
                    // gets its adapter but no tabs.
                    FooterBinding currentBinding = view.binding;
                    TabLayout tabLayout;
                    TabLayoutMediator mediator;
                    if (currentBinding != null && (tabLayout = (TabLayout) currentBinding.tabLayout) != null) {
                        mediator = new TabLayoutMediator(tabLayout, viewPager, new MineTabStrategy(viewPager, view));
                    } else {
                        mediator = null;
                    }
                    if (mediator != null) {
                        mediator.a();
                    }
                    // Always opens on the first page, whatever page was shown before.
                    viewPager.setCurrentItem(0);
                }
            }
        }
    }
}
