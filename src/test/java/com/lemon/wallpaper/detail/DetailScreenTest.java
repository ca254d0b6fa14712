/*
 * Drives the wallpaper detail screen under Robolectric, with one user scenario per test. Each test
 * opens WallpaperDetailActivity in one of three ways: through the DetailScreen helpers, with a
 * controller so the lifecycle can be driven, or by filling WallpaperDetailManager's static fields
 * and then calling WallpaperDetailActivity.start. It then waits on the main looper, clicks or
 * pages, and asserts on visibility, translation, the counter text, the adapter's items or the next
 * started activity. Static state is shared across the app (WallpaperDetailManager, SpUtils,
 * ImageReportActivity.reportBean), so a test that fills the manager must do so before start is
 * called.
 */
package com.lemon.wallpaper.detail;

import static com.lemon.wallpaper.detail.DetailScreen.idle;
import static com.lemon.wallpaper.detail.DetailScreen.open;
import static com.lemon.wallpaper.detail.DetailScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lemon.wallpaper.R;
import com.lemon.wallpaper.bean.WallpaperBean;
import com.lemon.wallpaper.module.detail.WallpaperDetailActivity;
import com.lemon.wallpaper.module.imagereport.ImageReportActivity;
import com.lemon.wallpaper.testing.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import com.lemon.wallpaper.bean.ApiResData;
import com.lemon.wallpaper.bean.LoadMoreData;
import com.lemon.wallpaper.module.detail.fragment.WallpaperDetailFragment;
import com.lemon.wallpaper.module.detail.fragment.WallpaperDetailFragmentView;
import device.ApiClientHolder;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import detail.WallpaperDetailManager;
import util.SpUtils;

@RunWith(RobolectricTestRunner.class)
public class DetailScreenTest {
    /**
     * No test in this class reads the field; JUnit applies the rule around each test all the same.
     */
    @Rule
    public StubServerRule stub = new StubServerRule();

    /** J6: the pager opens at the tapped wallpaper and, near the end, pages on from the same category. */
    @Test
    public void opensAtTappedWallpaperAndLoadsMoreFromItsList() throws Exception {
        WallpaperDetailActivity activity = open(13);
        ViewPager2 pager = activity.findViewById(R.id.wallpaperVp2);
        // Waiting for exactly 20 items, not just for a non-null adapter, holds the test until the
        // further page has been appended after opening at 13.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 20);
        // The pager must still sit at 13 after the append, so growing the list does not move the
        // current page.
        assertEquals(13, pager.getCurrentItem());

        // the first-run guide shows and a tap hides it; preview shows the overlay, a tap on the wallpaper hides it
        View guide = activity.findViewById(R.id.wallpaperDetailGuide);
        // Robolectric gives each test fresh shared preferences, so the guide counts as a first run
        // here.
        assertEquals(View.VISIBLE, guide.getVisibility());
        guide.performClick();
        assertEquals(View.GONE, guide.getVisibility());
        View overlay = activity.findViewById(R.id.wallpaperDetailIvPreviewTag);
        activity.findViewById(R.id.wallpaperDetailTvPreview).performClick();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // ViewPager2's first child is its inner RecyclerView, which is how the page at the current
        // item, 13, is reached below.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        pages.findViewHolderForAdapterPosition(13).itemView.findViewById(R.id.item_wallpaper_detail_iv).performClick();
        assertEquals(View.GONE, overlay.getVisibility());
        // The preference key is only checked after the guide and preview steps; the test expects
        // it to be true by this point.
        assertTrue(SpUtils.getInstance().sp.getBoolean("key_wallpaper_detail_vertical", false));

        activity.findViewById(R.id.wallpaperIvBack).performClick();
        // Clicking back is enough to finish the activity; no other call is made.
        assertTrue(activity.isFinishing());
    }

    /** A view made again (the fragment detached and attached) slides its own bars away for the preview. */
    @Test
    public void previewHidesTheBarsOfTheViewMadeAgain() throws Exception {
        WallpaperDetailActivity activity = open(0);
        activity.findViewById(R.id.wallpaperDetailTvPreview).performClick();
        Fragment detail = activity.getSupportFragmentManager().findFragmentById(R.id.activity_wallpaper_detail_fcv);
        // commitNow runs each transaction at once, so the fragment's view is destroyed and rebuilt
        // before the next findViewById looks up the preview button on the new view.
        activity.getSupportFragmentManager().beginTransaction().detach(detail).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(detail).commitNow();
        activity.findViewById(R.id.wallpaperDetailTvPreview).performClick();
        // 400 ms of looper time lets the slide run to its end before the translations are read:
        // top bar moved up by 400 and bottom bar down by 400.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(-400f, activity.findViewById(R.id.wallpaperTopArea).getTranslationY(), 0f);
        assertEquals(400f, activity.findViewById(R.id.bottomOptions).getTranslationY(), 0f);
    }

    /** Coming back from another screen keeps the list as it was, without the last page again. */
    @Test
    public void returningToTheScreenKeepsItsList() throws Exception {
        // A controller is used instead of open so the test can drive pause, stop, restart and
        // resume.
        ActivityController<WallpaperDetailActivity> controller = DetailScreen.controller(13);
        ViewPager2 pager = controller.get().findViewById(R.id.wallpaperVp2);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 20);
        // This is the lifecycle a return from another screen goes through; idle then runs anything
        // it posted.
        controller.pause().stop().restart().start().resume();
        idle();
        // The count staying at 20 shows the return neither reloads nor appends a page.
        assertEquals(20, pager.getAdapter().getItemCount());
        assertEquals(13, pager.getCurrentItem());
    }

    /** Opened from the collect list, the pager pages on from that list, not from a category. */
    @Test
    @SuppressWarnings("unchecked")
    public void pagesOnFromTheCollectList() throws Exception {
        // Collects ids 101 to 117, 17 wallpapers in all, through the API before the screen opens.
        for (long id = 101; id <= 117; id++) {
            String imageId = String.valueOf(id);
            // runBlocking with an empty context lets Java call the suspend API method, passing the
            // continuation as its last argument.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> ApiClientHolder.api().collectWallpaper(imageId, "add", cont));
        }
        // Page 1 with a size of 15 returns 15 of the 17, and that list is handed to the screen.
        Object page = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> ApiClientHolder.api().getCollectedWallpapers(1, 15, cont));
        List<WallpaperBean> collected = ((ApiResData<LoadMoreData<WallpaperBean>>) page).result.data;
        ViewPager2 pager = DetailScreen.controller(13, "collect", collected).get().findViewById(R.id.wallpaperVp2);
        // 17 = the 15 passed in + 2 fetched from the collect list's second page once position 13
        // is near the end.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() == 17);
        // the collect list is newest first: its second page holds the first two collected
        WallpaperDetailFragment fragment = (WallpaperDetailFragment) ((WallpaperDetailActivity) pager.getContext())
                .getSupportFragmentManager().findFragmentById(R.id.activity_wallpaper_detail_fcv);
        List<Object> items = ((WallpaperDetailFragmentView) fragment.getFragmentView()).items;
        // With 17 collected and 15 to a page, indices 15 and 16 hold the second page: id 102 and
        // then id 101.
        assertEquals(102L, ((WallpaperBean) items.get(15)).getImageInfo().getId());
        assertEquals(101L, ((WallpaperBean) items.get(16)).getImageInfo().getId());
    }

    /** J6 from Explore: the horizontal pager shows a counter that follows the swipe, and pages no further. */
    @Test
    public void exploreCardOpensHorizontalPagerWithCounter() throws Exception {
        List<WallpaperBean> card = DetailScreen.page1().subList(0, 4);
        // The manager's fields are static and addAll appends, so reset comes first and every field
        // is set before start.
        WallpaperDetailManager.INSTANCE.reset();
        WallpaperDetailManager.mode = 2;
        // selectedIndex 2 of 4 items is shown one-based as "3/4".
        WallpaperDetailManager.selectedIndex = 2;
        WallpaperDetailManager.hasMore = false;
        WallpaperDetailManager.wallpapers.addAll(card);
        WallpaperDetailActivity.start(RuntimeEnvironment.getApplication());
        // Under Robolectric, start only records the intent, so the test reads it back and builds
        // the activity from it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WallpaperDetailActivity activity = Robolectric.buildActivity(WallpaperDetailActivity.class, intent).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.wallpaperVp2Horizontal);
        TextView counter = activity.findViewById(R.id.wallpaperTvTitleNum);
        waitFor(() -> "3/4".equals(counter.getText().toString()));
        // Jumping without smooth scroll to index 3 should turn the counter to "4/4".
        pager.setCurrentItem(3, false);
        idle();
        assertEquals("4/4", counter.getText().toString());
        // With hasMore false the adapter stays at the 4 card items after the last page.
        assertEquals(4, pager.getAdapter().getItemCount());
    }

    /** J10: the info dialog shows the wallpaper's author, source and id; report opens the report screen. */
    @Test
    public void infoDialogShowsTheWallpaperAndReportsIt() throws Exception {
        WallpaperDetailActivity activity = open(2);
        ViewPager2 pager = activity.findViewById(R.id.wallpaperVp2);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() > 0);
        activity.findViewById(R.id.wallpaperDetailTvInfo).performClick();
        idle();
        Fragment detail = activity.getSupportFragmentManager().findFragmentById(R.id.activity_wallpaper_detail_fcv);
        // The dialog is looked up by tag in the detail fragment's child manager, so it is shown
        // from that fragment, not from the activity.
        DialogFragment dialog = (DialogFragment) detail.getChildFragmentManager().findFragmentByTag("WallpaperInfoDialog");
        View view = dialog.requireView();
        assertEquals("Mira Stone", ((TextView) view.findViewById(R.id.wallpaper_info_tv_name)).getText().toString());
        assertEquals("Source: Own photo", ((TextView) view.findViewById(R.id.wallpaper_info_tv_source)).getText().toString());
        assertEquals("Wallpaper ID: 103", ((TextView) view.findViewById(R.id.wallpaper_info_tv_wallpaper_id)).getText().toString());

        view.findViewById(R.id.wallpaper_info_iv_report).performClick();
        Intent report = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImageReportActivity.class.getName(), report.getComponent().getClassName());
        // The report screen reads the static reportBean, which must hold the same wallpaper, id
        // 103, that the dialog showed.
        assertEquals(103L, ImageReportActivity.reportBean.getImageInfo().getId());
        // After the report click the dialog must be gone, detached or no longer showing.
        assertFalse(dialog.isAdded() && dialog.getDialog() != null && dialog.getDialog().isShowing());
    }
}
