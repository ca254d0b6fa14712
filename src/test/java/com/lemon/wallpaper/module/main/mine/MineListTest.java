/*
 * Runs MainActivity's Mine tab against the stub server. Server state is seeded with plain HTTP
 * form posts, so the app's own calls read it back. The collect test covers the tab label, the
 * settings button, paging, a tap into the detail screen and a reload on resume after an
 * EventEmptyMsg. The download test covers the empty, error and retry states while the server is
 * stopped and restarted on the same port. await both advances looper time and sleeps in real time,
 * because network answers come from other threads.
 */
package com.lemon.wallpaper.module.main.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lemon.wallpaper.R;
import com.google.android.material.tabs.TabLayout;
import com.lemon.wallpaper.bean.WallpaperBean;
import com.lemon.wallpaper.eventbus.EventEmptyMsg;
import com.lemon.wallpaper.module.main.MainActivity;
import com.lemon.wallpaper.module.setting.SettingActivity;
import com.lemon.wallpaper.testing.StubServerRule;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import multitype.MultiTypeAdapter;
import stub.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** J14: the Mine tab's collect and download lists against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class MineListTest {
    /**
     * Each test gets a fresh stub server; stub.server() also exposes what it has recorded.
     */
    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * The collect test needs this to drive the lifecycle of the activity that openMine built.
     */
    private ActivityController<MainActivity> controller;

    /**
     * Seeds the stub server directly, outside the app. The body is written before
     * getResponseCode(), which completes the exchange, and any status but 200 fails the test here.
     */
    private void post(String path, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(stub.baseUrl() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
    }

    /**
     * Runs up to 400 rounds of 50 ms looper time plus a 20 ms real sleep, about 8 s of real time.
     * It then idles once more and asserts, so a condition that never holds fails here.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            looper.idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        looper.idle();
        assertTrue(condition.getAsBoolean());
    }

    /** The main screen's Mine tab, opened on the given page. */
    private FragmentActivity openMine(int page) throws InterruptedException {
        // setup() takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        FragmentActivity activity = controller.get();
        ((TabLayout) activity.findViewById(R.id.mainTabLayout)).getTabAt(2).select();
        // The Mine pager exists only once the Mine tab's fragment has made its view, which can
        // take several looper rounds after the tab is selected.
        await(() -> activity.findViewById(R.id.mineVp2) != null
                && ((ViewPager2) activity.findViewById(R.id.mineVp2)).getAdapter() != null);
        ((ViewPager2) activity.findViewById(R.id.mineVp2)).setCurrentItem(page, false);
        return activity;
    }

    /**
     * Returns the MultiTypeAdapter's items, or null while the list or its adapter is missing.
     * count maps null to -1, so a size wait keeps polling instead of throwing.
     */
    private static List<Object> items(FragmentActivity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        return list == null || list.getAdapter() == null ? null : ((MultiTypeAdapter) list.getAdapter()).items;
    }

    private static int count(FragmentActivity activity, int listId) {
        List<Object> items = items(activity, listId);
        return items == null ? -1 : items.size();
    }

    @Test
    public void tabsSettingsAndCollectListPagingDetailAndReloadAfterACollectEvent() throws Exception {
        // The server handle is kept to count the recorded collects at the end.
        StubServer server = stub.server();
        // Sixteen collects, ids 101 to 116: one more than a 15-item page, so a second page is
        // needed.
        for (int id = 101; id <= 116; id++) {
            post("api/lemon/user/collect", "imageId=" + id + "&op=add");
        }
        FragmentActivity activity = openMine(0);
        TabLayout tabs = activity.findViewById(R.id.mineTabLayout);
        assertEquals("Download", ((TextView) tabs.getTabAt(1).getCustomView().findViewById(R.id.tabText)).getText().toString());
        activity.findViewById(R.id.mineIvSetting).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        await(() -> count(activity, R.id.mineCollectRv) == 15);
        // The first item is 116, the last one collected, so the list runs newest first.
        assertEquals(116L, ((WallpaperBean) items(activity, R.id.mineCollectRv).get(0)).getImageInfo().getId());

        ((SmartRefreshLayout) activity.findViewById(R.id.mineCollectSrl)).autoLoadMore();
        // Loading more brings the sixteenth, and last, collected wallpaper.
        await(() -> count(activity, R.id.mineCollectRv) == 16);

        RecyclerView list = activity.findViewById(R.id.mineCollectRv);
        // Tapping the first item's image starts the detail screen; the class is compared by name.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mineImgIvWallpaper).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.lemon.wallpaper.module.detail.WallpaperDetailActivity", detail.getComponent().getClassName());

        // the detail screen collects one more and posts its event; back on the list it reloads page 1
        post("api/lemon/user/collect", "imageId=117&op=add");
        // The event and the stop/restart stand in for the detail screen's collect and the return
        // to this list. On resume the list reloads page 1: 15 items headed by the new id 117.
        EventBus.getDefault().post(new EventEmptyMsg(1));
        controller.pause().stop();
        controller.restart().resume();
        await(() -> count(activity, R.id.mineCollectRv) == 15
                && ((WallpaperBean) items(activity, R.id.mineCollectRv).get(0)).getImageInfo().getId() == 117L);
        // Seventeen collects are recorded: 16 seeded, plus 117.
        assertEquals(17, server.collected().size());
    }

    @Test
    public void downloadListShowsEmptyThenErrorAndRetryLoads() throws Exception {
        // Page 1 is the download list; nothing has been downloaded yet, so its empty view shows.
        FragmentActivity activity = openMine(1);
        await(() -> activity.findViewById(R.id.mineDownloadEmpty) != null
                && activity.findViewById(R.id.mineDownloadEmpty).getVisibility() == View.VISIBLE);

        // The port is kept so the restarted server answers at the same address and the app's
        // existing client reaches it without a reset.
        int port = new URL(stub.baseUrl()).getPort();
        // With the server stopped, a refresh fails: the error view shows and the empty view is
        // hidden.
        stub.stop();
        ((SmartRefreshLayout) activity.findViewById(R.id.mineDownloadSrl)).autoRefresh();
        await(() -> activity.findViewById(R.id.mineDownloadError).getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.mineDownloadEmpty).getVisibility() == View.GONE);

        StubServer restarted = StubServer.start(port);
        try {
            // One download is seeded before the retry, so a successful reload shows exactly one
            // item.
            post("api/lemon/user/download", "imageId=201");
            activity.findViewById(R.id.mineDownloadError).findViewById(R.id.tvNetErrRetry).performClick();
            await(() -> count(activity, R.id.mineDownloadRv) == 1);
            assertEquals(View.GONE, activity.findViewById(R.id.mineDownloadError).getVisibility());
        } finally {
            // Stopped in finally so this server does not outlive a failed assertion.
            restarted.stop();
        }
    }
}
