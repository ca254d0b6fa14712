/*
 * Covers the Home tab's category header in two runs. With the stub server up, it checks the tabs,
 * the pager and the popup list. With the server stopped, it checks the net-error layout and a
 * retry against a newly started server. The retry path needs the base URL property and
 * ApiClientHolder.reset() both done before the click, so the reloaded call is built against the
 * new server.
 */
package com.lemon.wallpaper.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lemon.wallpaper.R;
import com.lemon.wallpaper.testing.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import device.ApiClientHolder;
import device.RetrofitHolder;
import stub.StubServer;
import com.lemon.wallpaper.module.main.home.WallpaperFragment;

/**
 * J3: the Home tab's categories from api/lemon/tab/get, the net-error layout and the category popup;
 * also the network client's test through a real caller (the category load, and its failure path).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeCategoriesTest {
    /**
     * Each test gets a fresh stub server serving api/lemon/tab/get.
     */
    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void aTabPerCategoryAndThePopupJumpsThePager() {
        View root = TabHost.show(new WallpaperFragment()).requireView();
        TabLayout tabs = root.findViewById(R.id.homeTabLayout);
        ViewPager2 pager = root.findViewById(R.id.homeViewPager);
        TabHost.waitUntil("the category tabs", () -> tabs.getTabCount() == 4);

        assertEquals(View.VISIBLE, tabs.getVisibility());
        // After a successful load the net-error include stays GONE.
        assertEquals(View.GONE, root.findViewById(R.id.includeNetErr).getVisibility());
        assertEquals(4, pager.getAdapter().getItemCount());
        String[] names = {"Hot", "Nature", "City", "Abstract"};
        for (int i = 0; i < names.length; i++) {
            // Each tab uses a custom view whose tabText shows one category name, in the server's
            // order.
            TextView tab = tabs.getTabAt(i).getCustomView().findViewById(R.id.tabText);
            assertEquals(names[i], tab.getText().toString());
        }

        // The category icon opens a PopupWindow, and Robolectric's latest popup gives access to
        // its list.
        root.findViewById(R.id.ivHomeCategory).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = popup.getContentView().findViewById(R.id.popupRecyclerView);
        // Idling lets the popup's RecyclerView lay out, so view holders exist for the lookup
        // below.
        TabHost.idle();
        assertEquals(4, list.getAdapter().getItemCount());
        // Tapping the third entry moves the pager to index 2 and dismisses the popup.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(2, pager.getCurrentItem());
        assertFalse(popup.isShowing());
    }

    @Test
    public void aFailedCallShowsTheNetErrorLayoutAndRetryReloads() {
        // Stopping the rule's server before the fragment is shown makes the first category call
        // fail.
        stub.stop();
        View root = TabHost.show(new WallpaperFragment()).requireView();
        View netErr = root.findViewById(R.id.includeNetErr);
        TabHost.waitUntil("the net-error layout", () -> netErr.getVisibility() == View.VISIBLE);
        TabLayout tabs = root.findViewById(R.id.homeTabLayout);
        // On failure the tab strip is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, tabs.getVisibility());

        // Port 0 takes any free port, so the address may differ from the old one. That is why the
        // property is set again and the cached client dropped before the retry.
        StubServer server = StubServer.start(0);
        try {
            System.setProperty(RetrofitHolder.BASE_URL_PROPERTY, server.baseUrl());
            ApiClientHolder.reset();
            root.findViewById(R.id.tvNetErrRetry).performClick();
            TabHost.waitUntil("the category tabs", () -> tabs.getTabCount() == 4);
            assertEquals(View.GONE, netErr.getVisibility());
            assertEquals(View.VISIBLE, tabs.getVisibility());
        } finally {
            // This server is stopped here because the rule's after() only stops its own, already
            // stopped, server.
            server.stop();
        }
    }
}
