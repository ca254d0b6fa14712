/*
 * Builds the main screen's views: it inflates a layout holding a background image, a tab strip and
 * a pager, gives the first three tabs an icon-and-title view each, and pages three fragments.
 * createBinding must run before onCreate, because onCreate reads the binding field that
 * createBinding sets. Tab selection goes to a TabSelectListener that is handed this view, and page
 * changes go to a PageChangeCallback. The pager's adapter is built lazily from the fragment list
 * on first use.
 */
package com.lemon.wallpaper.module.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lemon.wallpaper.R;
import com.lemon.wallpaper.base.ActivityView;

import app.ui.ContentBinding;

import app.base.LazyLoadFragment;

import app.wallpaper.category.FragmentListAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.lemon.wallpaper.module.main.explore.ClassifyFragment;

import com.lemon.wallpaper.module.main.home.WallpaperFragment;

import com.lemon.wallpaper.module.main.mine.MineFragment;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

public final class MainView extends ActivityView {

    /**
     * Order matters: indexes 0, 1 and 2 pair with the home, explore and mine tabs set up in
     * onCreate, and the list size sets how many pages stay offscreen.
     */
    public final List<LazyLoadFragment> fragments = CollectionsKt.listOf(new LazyLoadFragment[]{
            new WallpaperFragment(), new ClassifyFragment(), new MineFragment()
    });

    public ContentBinding binding;

    /**
     * Built on the first getValue, which onCreate calls, so getActivity must already return the
     * host activity by then.
     */
    public final Lazy adapter = LazyKt.lazy(new AdapterInitializer());

    // builds the pager adapter on first access
    private final class AdapterInitializer extends Lambda implements Function0 {
        AdapterInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new FragmentListAdapter(getActivity(), fragments);
        }
    }

    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater, Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // id tracks the view being looked up, so the exception names the first one missing; if the
        // tab strip is absent, id is mainTabLayout when its lookup fails and that resource name
        // goes into the message.
        int id = R.id.ivMainBg;
        AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivMainBg);
        if (image != null) {
            id = R.id.mainTabLayout;
            TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(view, R.id.mainTabLayout);
            if (tabs != null) {
                id = R.id.viewpager;
                ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.viewpager);
                if (pager != null) {
                    return binding = new ContentBinding((ConstraintLayout) view, image, tabs, pager);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * name is a string resource and imageSrc a drawable resource; the tab layout must hold both
     * child views, or the method throws just as createBinding does.
     */
    public final View createTabView(int name, int imageSrc) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.lemon_tab_item_layout, null, false);
        int id = R.id.tab_image;
        AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.tab_image);
        if (image != null) {
            id = R.id.tab_title;
            TextView title = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tab_title);
            if (title != null) {
                LinearLayout tabView = (LinearLayout) view;
                title.setText(name);
                image.setImageResource(imageSrc);
                return tabView;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * After the tab views and the listener, the pager keeps all three pages alive offscreen, gets
     * the lazily built adapter, has swiping turned off so the page moves only when code sets it,
     * and starts on page 0.
     */
    @Override
    public void onCreate(LifecycleOwner owner) {
        ((TabLayout) binding.tabs).setTabRippleColor(null);

        // getTabAt returns null when the strip has fewer tabs than the index, so each missing tab
        // is skipped instead of failing.
        TabLayout.Tab homeTab = ((TabLayout) binding.tabs).getTabAt(0);
        if (homeTab != null) {
            homeTab.setCustomView(createTabView(R.string.string_home, R.drawable.lemon_tab_home_selector));
        }

        TabLayout.Tab exploreTab = ((TabLayout) binding.tabs).getTabAt(1);
        if (exploreTab != null) {
            exploreTab.setCustomView(createTabView(R.string.string_explore, R.drawable.lemon_tab_explore_selector));
        }

        TabLayout.Tab mineTab = ((TabLayout) binding.tabs).getTabAt(2);
        if (mineTab != null) {
            mineTab.setCustomView(createTabView(R.string.string_mine, R.drawable.lemon_tab_mine_selector));
        }

        // The listener is added only if it is not already in the list; this runs once, when the
        // activity is created, so a return to the screen keeps the page that was shown.
        ((TabLayout) binding.tabs).addOnTabSelectedListener(new TabSelectListener(this));

        ((ViewPager2) binding.pager).registerOnPageChangeCallback(new PageChangeCallback());
        ((ViewPager2) binding.pager).setOffscreenPageLimit(fragments.size());
        ((ViewPager2) binding.pager).setAdapter((FragmentListAdapter) adapter.getValue());
        ((ViewPager2) binding.pager).setUserInputEnabled(false);
        ((ViewPager2) binding.pager).setCurrentItem(0);
    }

}
