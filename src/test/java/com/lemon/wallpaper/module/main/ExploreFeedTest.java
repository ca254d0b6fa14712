/*
 * Shows the Explore tab in a host activity against the stub server and follows one author card
 * from data to views. The first page has 15 cards. The card's nested preview grid is capped at 9
 * with a "+N" overflow label, and a second page is appended. A preview tap hands that card's
 * wallpapers to WallpaperDetailManager. An EventBus collect event then updates the matching
 * wallpaper inside the adapter's own data.
 */
package com.lemon.wallpaper.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lemon.wallpaper.R;
import com.lemon.wallpaper.bean.WallpaperBean;
import com.lemon.wallpaper.eventbus.EventMsg;
import com.lemon.wallpaper.module.detail.WallpaperDetailActivity;
import com.lemon.wallpaper.testing.StubServerRule;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.wallpaper.category.ExploreAdapter;
import com.lemon.wallpaper.module.main.explore.ClassifyFragment;
import detail.WallpaperDetailManager;

/** J5: the Explore tab's author cards from api/lemon/discovery, paging, and a preview tap into the detail screen. */
@RunWith(RobolectricTestRunner.class)
public class ExploreFeedTest {
    /**
     * Each test gets a fresh stub server serving api/lemon/discovery.
     */
    @Rule
    public StubServerRule stub = new StubServerRule();

    @Test
    public void cardsPageAndAPreviewOpensTheDetailWithItsCard() {
        View root = TabHost.show(new ClassifyFragment()).requireView();
        RecyclerView list = root.findViewById(R.id.exploreRecyclerView);
        SmartRefreshLayout refresh = root.findViewById(R.id.exploreRefresh);
        TabHost.waitUntil("page 1", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 15);
        ExploreAdapter adapter = (ExploreAdapter) list.getAdapter();
        assertEquals("Mira Stone", adapter.items.get(0).nickname);
        // The first card holds 12 wallpapers, more than its preview grid shows.
        assertEquals(12, adapter.items.get(0).imageVos.size());

        TabHost.waitUntil("the first card", () -> list.findViewHolderForAdapterPosition(0) != null);
        View card = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Mira Stone", ((TextView) card.findViewById(R.id.personName)).getText().toString());
        RecyclerView previews = card.findViewById(R.id.childRecyclerView);
        // Only 9 previews are bound for 12 wallpapers; the ninth shows the rest, 12 − 9 = 3, as
        // "+3".
        assertEquals(9, previews.getAdapter().getItemCount());
        TabHost.waitUntil("the ninth preview", () -> previews.findViewHolderForAdapterPosition(8) != null);
        View ninth = previews.findViewHolderForAdapterPosition(8).itemView;
        assertEquals(View.VISIBLE, ninth.findViewById(R.id.tvWallpaperCount).getVisibility());
        assertEquals("+3", ((TextView) ninth.findViewById(R.id.tvWallpaperCount)).getText().toString());

        refresh.autoLoadMore(0);
        // The second page adds one card: 15 + 1 = 16.
        TabHost.waitUntil("page 2 appended", () -> adapter.getItemCount() == 16);

        // The fifth preview is tapped. The detail manager gets mode 2 and index 4 (the preview's
        // position), no further pages, and exactly this card's imageVos list.
        previews.findViewHolderForAdapterPosition(4).itemView.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WallpaperDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, WallpaperDetailManager.mode);
        assertEquals(4, WallpaperDetailManager.selectedIndex);
        assertFalse(WallpaperDetailManager.hasMore);
        assertEquals(adapter.items.get(0).imageVos, WallpaperDetailManager.wallpapers);

        // the detail screen's collect of that card's fifth wallpaper comes back as an event
        WallpaperBean collected = new Gson().fromJson("{\"imageInfo\":{\"id\":"
                + adapter.items.get(0).imageVos.get(4).getImageInfo().getId() + "},\"baseInfo\":{\"isCollect\":1}}", WallpaperBean.class);
        // The event carries only the id and isCollect = 1; the adapter finds its wallpaper with
        // that id and copies the flag. The check right after posting relies on the subscriber
        // running on the posting thread.
        EventBus.getDefault().post(new EventMsg(1, collected));
        assertEquals(1, adapter.items.get(0).imageVos.get(4).getBaseInfo().getIsCollect());
    }
}
