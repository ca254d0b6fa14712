/*
 * Robolectric tests for the picker's online tab, fed by the stub HTTP server that the rule
 * provides. open() builds the same config as the local tests, clears the activity's static
 * fragments, starts MediaPickerActivity, waits until the online fragment's pager adapter has
 * categories, and then checks the online tab. shownPage() lays out the view pager and returns a
 * gallery page from the online fragment's child fragments. The tests tap that page's cells through
 * LocalPickerTest.cell, poll with await, and check download state, callback results and the
 * offline state.
 */
package com.media.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;


import com.lemon.wallpaper.testing.StubServerRule;
import com.media.picker.bean.MediaLocalInfo;
import com.media.picker.bean.MediaOnlineInfo;
import com.media.picker.ui.MediaPickerActivity;

import app.media.PickerGalleryFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import picker.MediaPicker;

/**
 * J13: the picker's online tab over the stub server's categories and wallpapers.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlinePickerTest {
    /**
     * Items are checked against stub.baseUrl() to show that they came from this server.
     */
    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * Each callback call appends one list of picked media.
     */
    private final List<List<MediaLocalInfo>> results = new ArrayList<>();

    private MediaPickerActivity open() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MediaPicker.Builder builder = new MediaPicker.Builder();
        builder.context = app;
        builder.maxCount = 3;
        builder.callback = results::add;
        MediaPicker config = new MediaPicker(builder);
        Bundle bundle = new Bundle();
        bundle.putParcelable("config", config.config);
        // as the report screen does before it starts the picker
        MediaPickerActivity.localFragment = null;
        // These are static fields, so without the reset a fragment from an earlier test's activity
        // would still be referenced here.
        MediaPickerActivity.onlineFragment = null;
        Intent intent = new Intent(app, MediaPickerActivity.class).putExtras(bundle);
        MediaPickerActivity activity = Robolectric.buildActivity(MediaPickerActivity.class, intent).setup().get();
        // Waits for the categories before the tab switch; the lambda dereferences onlineFragment,
        // so it assumes that field is set once setup() returns.
        await(() -> MediaPickerActivity.onlineFragment.pagerAdapter.getCount() > 0);
        activity.tabGroup.check(R.id.tab_online);
        return activity;
    }

    /**
     * Polls at most 500 times at 10 ms, about 5 s. On timeout it returns silently, so each caller
     * asserts afterwards. The final idle runs anything posted after the last check.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The gallery page the online tab shows. */
    private static PickerGalleryFragment shownPage() throws InterruptedException {
        View pager = MediaPickerActivity.onlineFragment.viewPager;
        // The view pager creates its page fragments only once it is measured and laid out, so this
        // comes before the wait for child fragments.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1920);
        await(() -> !MediaPickerActivity.onlineFragment.getChildFragmentManager().getFragments().isEmpty());
        // Takes the first fragment the child fragment manager lists as the page that is shown.
        return (PickerGalleryFragment) MediaPickerActivity.onlineFragment.getChildFragmentManager().getFragments().get(0);
    }

    @Test
    public void categoriesAndPageFromTheStubThenDownloadAndSelect() throws Exception {
        MediaPickerActivity activity = open();
        // Four tabs: the stub puts "Hot" first and then one tab per category in its data.
        assertEquals(4, MediaPickerActivity.onlineFragment.tabLayout.getTabCount());
        assertEquals("Hot", MediaPickerActivity.onlineFragment.tabLayout.getTabAt(0).getText().toString());
        // Index 1 is the first category from the data, because index 0 is Hot.
        assertEquals("Nature", MediaPickerActivity.onlineFragment.pagerAdapter.categories.get(1).name);

        PickerGalleryFragment page = shownPage();
        await(() -> page.adapter.getItemCount() > 0);
        MediaOnlineInfo first = page.adapter.items.get(0);
        assertTrue(first.url.startsWith(stub.baseUrl()));

        // a tap downloads the image into the app's pictures; then its check selects it
        LocalPickerTest.cell(page.recyclerView, 0, R.id.image).performClick();
        // The tap starts a download. The wait ends when the item's state reaches Downloaded, or
        // after the await timeout.
        await(() -> first.state == MediaOnlineInfo.DownloadState.Downloaded);
        assertEquals(MediaOnlineInfo.DownloadState.Downloaded, first.state);
        LocalPickerTest.cell(page.recyclerView, 0, R.id.checkbox).performClick();
        activity.confirmButton.performClick();

        assertEquals(1, results.size());
        String saved = results.get(0).get(0).path;
        // The callback's path equals first.url, and the next line checks that it is a file. So
        // after the download, the item's url field names the local copy instead of the server URL.
        assertEquals(first.url, saved);
        assertTrue(new File(saved).isFile());
        // Confirming hands back one list and finishes the picker.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDownloadThatCannotBeSavedStaysInTheCloud() throws Exception {
        MediaPickerActivity activity = open();
        PickerGalleryFragment page = shownPage();
        await(() -> page.adapter.getItemCount() > 0);
        MediaOnlineInfo first = page.adapter.items.get(0);
        String url = first.url;
        // a folder in the app's pictures already holds the image's name, so writing it fails
        File taken = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), url.substring(url.lastIndexOf('/') + 1));
        // Both calls must succeed: the directory is created, and kept.txt is created inside it.
        assertTrue(taken.mkdirs() && new File(taken, "kept.txt").createNewFile());

        LocalPickerTest.cell(page.recyclerView, 0, R.id.image).performClick();
        // Waits for any state other than Downloading, so a failure that ends in some other state
        // is caught by the next assertion.
        await(() -> first.state != MediaOnlineInfo.DownloadState.Downloading);
        assertEquals(MediaOnlineInfo.DownloadState.Cloud, first.state);
        // A failed save leaves the item's url pointing at the server.
        assertEquals(url, first.url);
    }

    @Test
    public void offlinePageShowsTheNetworkGroupAndReloadRetries() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network, its info and its capabilities are saved before they are cleared, so
        // the reload step below can restore them.
        Network network = connectivity.getActiveNetwork();
        NetworkInfo info = connectivity.getNetworkInfo(network);
        NetworkCapabilities capabilities = connectivity.getNetworkCapabilities(network);
        // With no networks left, the page shows its offline state.
        shadowOf(connectivity).clearAllNetworks();
        open();
        PickerGalleryFragment page = shownPage();
        // networkGroup is checked for null because the poll may run before the page has bound its
        // views.
        await(() -> page.networkGroup != null && page.networkGroup.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, page.networkGroup.getVisibility());
        assertEquals("Network error", ShadowToast.getTextOfLatestToast());
        assertEquals(0, page.adapter.getItemCount());

        shadowOf(connectivity).addNetwork(network, info);
        // Both the network and its capabilities are restored before the reload is clicked.
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities);
        page.reloadText.performClick();
        await(() -> page.adapter.getItemCount() > 0);
        // A successful reload hides the offline group again.
        assertEquals(View.GONE, page.networkGroup.getVisibility());
        assertTrue(page.adapter.getItemCount() > 0);
    }
}
