/*
 * Test helpers that open WallpaperDetailActivity with the same intent the app builds, and keep the
 * main looper running while answers arrive from other threads. page1 fetches the stub's first page
 * through the real API client. controller wraps that page in a detail intent bean, lets
 * startWithData launch it, and takes the intent it started for Robolectric to build and set up the
 * activity. idle and waitFor run the main looper so that posted work and callbacks are delivered.
 */
package com.lemon.wallpaper.detail;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.lemon.wallpaper.bean.ApiResData;
import com.lemon.wallpaper.bean.CategoryInfoBean;
import com.lemon.wallpaper.bean.LoadMoreData;
import com.lemon.wallpaper.bean.WallpaperBean;
import com.lemon.wallpaper.bean.WallpaperDetailIntentBean;
import com.lemon.wallpaper.bean.WallpaperIntentCategoryBean;
import com.lemon.wallpaper.module.detail.WallpaperDetailActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.function.BooleanSupplier;

import device.ApiClientHolder;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Opens the detail screen the way a category grid does, with page 1 of category 1 from the stub. */
final class DetailScreen {
    @SuppressWarnings("unchecked")
    static List<WallpaperBean> page1() throws InterruptedException {
        // runBlocking lets plain Java call the suspend getWallpapers, with the coroutine's
        // continuation passed as its last argument, and blocks until the stub answers.
        Object page = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> ApiClientHolder.api().getWallpapers("1", "", 1, 15, cont));
        // The untyped result is cast to the response wrapper, whose result.data is the page's list
        // of wallpapers.
        return ((ApiResData<LoadMoreData<WallpaperBean>>) page).result.data;
    }

    static WallpaperDetailActivity open(int index) throws InterruptedException {
        return controller(index).get();
    }

    static ActivityController<WallpaperDetailActivity> controller(int index) throws InterruptedException {
        return controller(index, "normal", page1());
    }

    /** Opens the detail at index of page, as the list of the given type (category 1 for "normal") does. */
    static ActivityController<WallpaperDetailActivity> controller(int index, String type, List<WallpaperBean> page) {
        CategoryInfoBean category = new CategoryInfoBean();
        category.id = "1";
        category.type = type;
        WallpaperDetailIntentBean bean = new WallpaperDetailIntentBean(2, new WallpaperIntentCategoryBean(category, null));
        bean.localList(index, page, true);
        // Under Robolectric the start is only recorded, so the intent it built is taken back and
        // used to build the activity; that way the activity sees exactly the extras the app
        // writes.
        WallpaperDetailActivity.startWithData(RuntimeEnvironment.getApplication(), bean);
        idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup takes the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(WallpaperDetailActivity.class, intent).setup();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; network answers arrive on other threads. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 500 rounds of idling plus a 10 ms sleep, at least five seconds.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        // Checks once more after the loop, so that a timeout fails the test instead of returning
        // quietly.
        assertTrue(condition.getAsBoolean());
    }
}
