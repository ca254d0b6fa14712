/*
 * Drives the Home tab's category pages in a Robolectric host activity against the stub server. It
 * opens the page at pager position 1 and checks the grid's first page and its header row, then
 * appends a second page. It switches subcategory through the header's tag list and taps a
 * wallpaper. Each step goes through TabHost.waitUntil, because answers arrive off the main looper.
 * Results are read from the adapter's fields and from the static fields of WallpaperDetailManager
 * that the tap fills.
 */
package com.lemon.wallpaper.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lemon.wallpaper.R;
import com.lemon.wallpaper.module.detail.WallpaperDetailActivity;
import com.lemon.wallpaper.testing.StubServerRule;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.wallpaper.category.CategoryWallpaperAdapter;
import detail.WallpaperDetailManager;
import com.lemon.wallpaper.module.main.home.WallpaperFragment;

/** J4: a category's grid from api/lemon/image/get, paging, the subcategory tags and the tap to the detail screen. */
@RunWith(RobolectricTestRunner.class)
public class CategoryGridTest {
    /**
     * Each test gets a freshly started stub server, and the app's base URL points at it.
     */
    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void pagesAppendASubcategoryFiltersAndATapOpensTheDetail() {
        WallpaperFragment home = TabHost.show(new WallpaperFragment());
        TabLayout tabs = home.requireView().findViewById(R.id.homeTabLayout);
        ViewPager2 pager = home.requireView().findViewById(R.id.homeViewPager);
        // Four tabs means the category list has loaded; the pager has no category pages before
        // that.
        TabHost.waitUntil("the category tabs", () -> tabs.getTabCount() == 4);
        // "Nature": its first subcategory "Sea" has 17 wallpapers, "Forest" 3
        pager.setCurrentItem(1, false);
        // The page fragment is found by the tag "f1", which ViewPager2's fragment adapter gives
        // item 1. The wait also requires its view, so the list and refresh layout are not looked
        // up before the page's view exists.
        TabHost.waitUntil("the Nature page", () -> home.getChildFragmentManager().findFragmentByTag("f1") != null
                && home.getChildFragmentManager().findFragmentByTag("f1").getView() != null);
        Fragment page = home.getChildFragmentManager().findFragmentByTag("f1");
        RecyclerView list = page.requireView().findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = page.requireView().findViewById(R.id.refreshLayout);
        // 1 + 15 is one header row (view type 1, checked below) plus a first page of 15 of Sea's
        // 17 wallpapers.
        TabHost.waitUntil("page 1", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1 + 15);
        CategoryWallpaperAdapter adapter = (CategoryWallpaperAdapter) list.getAdapter();
        assertEquals(1, adapter.getItemViewType(0));
        assertEquals("Nature", adapter.wallpapers.get(0).getCategoryInfo().getName());

        // autoLoadMore(0) starts loading at once; the second page brings the remaining 2, so the
        // list reaches 15 + 2 = 17.
        refresh.autoLoadMore(0);
        TabHost.waitUntil("page 2 appended", () -> adapter.wallpapers.size() == 17);
        // After pages 1 and 2 the adapter's lastPage reads 3, and hasNext is false because all 17
        // are loaded.
        assertEquals(3, adapter.lastPage);
        assertTrue(!adapter.hasNext);

        // The header row at adapter position 0 holds a nested RecyclerView of subcategory tags.
        TabHost.waitUntil("the subcategory tags", () -> list.findViewHolderForAdapterPosition(0) != null);
        RecyclerView tags = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerViewTopWallpaper);
        TabHost.waitUntil("the Forest tag", () -> tags.findViewHolderForAdapterPosition(1) != null);
        // Tag position 1 is Forest. Tapping it replaces the grid's wallpapers with Forest's 3, so
        // lastPage reads 2 after that single page.
        tags.findViewHolderForAdapterPosition(1).itemView.performClick();
        TabHost.waitUntil("Forest's page 1", () -> adapter.wallpapers.size() == 3);
        assertEquals(2, adapter.lastPage);
        assertTrue(adapter.categoryBean.subs.get(1).isSel);

        // Adapter position 2 is the second wallpaper, because position 0 is the header. The
        // wallpaper index is the position minus 1, which is why selectedIndex below is 1.
        TabHost.waitUntil("the first wallpaper", () -> list.findViewHolderForAdapterPosition(2) != null);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Idling runs any work the click posted before the started activity is read.
        TabHost.idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WallpaperDetailActivity.class.getName(), started.getComponent().getClassName());
        // The tap hands the detail screen the grid's loaded list (3), its page counter (2) and the
        // Forest subcategory's id "12".
        assertEquals(1, WallpaperDetailManager.selectedIndex);
        assertEquals(3, WallpaperDetailManager.wallpapers.size());
        assertEquals(2, WallpaperDetailManager.pageNo);
        assertEquals("12", WallpaperDetailManager.intentCategory.getSubcategoryBean().subCategoryId);
    }
}
