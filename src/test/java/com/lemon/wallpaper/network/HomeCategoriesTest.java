package com.lemon.wallpaper.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.lemon.wallpaper.bean.CategoryInfoBean;
import com.lemon.wallpaper.module.main.home.HomeFragView;
import com.lemon.wallpaper.testing.StubServerRule;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.FooterBinding;
import wallpaper.WallpaperFragment;

/**
 * J3's category load, the first call the app makes to its server: the Home tab asks the stub for
 * the categories and shows a tab per category, or its net-error view when the server is gone.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeCategoriesTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    private HomeFragView startHome() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WallpaperFragment home = new WallpaperFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        return (HomeFragView) home.getFragmentView();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void categoriesFromTheServerBecomeTabs() throws Exception {
        HomeFragView home = startHome();
        TabLayout tabs = (TabLayout) home.getBinding().image;
        waitFor(() -> tabs.getTabCount() > 0);

        List<String> names = new ArrayList<>();
        for (CategoryInfoBean category : home.getCategoryInfos()) {
            names.add(category.name + "/" + category.type);
        }
        assertEquals(List.of("Hot/hot", "Nature/normal", "City/normal", "Abstract/normal"), names);
        assertEquals(2, home.getCategoryInfos().get(1).subs.size());
        assertEquals(4, tabs.getTabCount());
        assertEquals(View.VISIBLE, tabs.getVisibility());
    }

    @Test
    public void noServerShowsTheNetErrorView() throws Exception {
        stub.stop();
        HomeFragView home = startHome();
        View netError = (View) ((FooterBinding) home.getBinding().subtitle).toolbar;
        waitFor(() -> netError.getVisibility() == View.VISIBLE);

        assertEquals(View.INVISIBLE, ((View) home.getBinding().image).getVisibility());
        assertTrue(home.getCategoryInfos().isEmpty());
    }
}
