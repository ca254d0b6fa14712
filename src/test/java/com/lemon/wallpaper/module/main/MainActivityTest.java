/*
 * Launches MainActivity through Robolectric with the stub server running. It checks that taps on
 * the main tab strip drive the ViewPager2 and that the shown page survives a stop and restart. It
 * also checks that leaving needs two back presses within a two-second window measured on the wall
 * clock.
 */
package com.lemon.wallpaper.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lemon.wallpaper.R;
import com.lemon.wallpaper.testing.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * J2: the main screen's tabs and the double-back exit.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The main screen's tab pages load from the network, so a stub server runs for each test.
     */
    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void tabTapsSwitchPages() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        TabLayout tabs = main.findViewById(R.id.mainTabLayout);
        ViewPager2 pager = main.findViewById(R.id.viewpager);
        assertEquals(3, tabs.getTabCount());
        assertEquals(0, pager.getCurrentItem());

        // Idling the main looper after the tap runs any posted work before the pager's current
        // item is read.
        tabs.getTabAt(2).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());

        tabs.getTabAt(1).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());

        // back from another screen: the same page is still shown
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void backOnceToastsTwiceWithinTwoSecondsExits() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String again = main.getString(R.string.exit_should_click_again);

        // A first press only shows the "click again" toast and keeps the activity open.
        main.onBackPressed();
        assertEquals(again, ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // a press 2.1 s after the previous one (the app reads the wall clock) only warns again
        main.lastBackPressTime = System.currentTimeMillis() - 2100;
        ShadowToast.reset();
        main.onBackPressed();
        assertEquals(again, ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // This press comes at once after the previous one, inside the window, so the activity
        // finishes.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
