/*
 * Shows CategoryFragment pages through TabHost.show, each with a category parsed from JSON into
 * the EXTRA_CATEGORY argument, and waits with TabHost.waitUntil on visibility or adapter counts.
 * The net-error test stops the rule's stub and later starts a new StubServer. It points
 * RetrofitHolder's base-URL system property at the new server and resets ApiClientHolder, in that
 * order, before the retry, and stops the server in finally. The last test only asks Glide's
 * registry which loaders serve a GlideUrl.
 */
package com.lemon.wallpaper.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.google.gson.Gson;
import com.lemon.wallpaper.R;
import com.lemon.wallpaper.bean.CategoryInfoBean;
import com.lemon.wallpaper.testing.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.wallpaper.category.CategoryWallpaperAdapter;
import device.ApiClientHolder;
import device.RetrofitHolder;
import com.lemon.wallpaper.module.main.wallpaper.CategoryFragment;
import stub.StubServer;
import widget.ClickTimestamps;

/** The branches J4's grid rests on: its empty and net-error states, a re-tapped tag, and Glide's OkHttp loader. */
@RunWith(RobolectricTestRunner.class)
public class CategoryGridBranchesTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * The category JSON is parsed with Gson into the bean the fragment reads from its arguments;
     * the returned view is the shown fragment's.
     */
    private static View page(String category) {
        Bundle args = new Bundle();
        args.putParcelable("EXTRA_CATEGORY", new Gson().fromJson(category, CategoryInfoBean.class));
        CategoryFragment fragment = new CategoryFragment();
        fragment.setArguments(args);
        return TabHost.show(fragment).requireView();
    }

    @Test
    public void anEmptyFirstPageShowsTheEmptyLayoutAndAFailedOneTheNetErrorUntilRetried() {
        // Category 99 is expected to have no wallpapers, so the empty layout replaces the refresh
        // layout.
        View none = page("{\"id\":\"99\",\"name\":\"None\",\"type\":\"normal\"}");
        View empty = none.findViewById(R.id.includeEmpty);
        TabHost.waitUntil("the empty layout", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.findViewById(R.id.refreshLayout).getVisibility());

        // With the stub stopped, the City page's first load fails and shows the net-error layout.
        stub.stop();
        View city = page("{\"id\":\"2\",\"name\":\"City\",\"type\":\"normal\"}");
        View netErr = city.findViewById(R.id.includeNetErr);
        TabHost.waitUntil("the net-error layout", () -> netErr.getVisibility() == View.VISIBLE);
        StubServer server = StubServer.start(0);
        try {
            // The property is set before ApiClientHolder.reset, so the retry is sent to the new
            // server, not the stopped one.
            System.setProperty(RetrofitHolder.BASE_URL_PROPERTY, server.baseUrl());
            ApiClientHolder.reset();
            city.findViewById(R.id.tvNetErrRetry).performClick();
            RecyclerView list = city.findViewById(R.id.recyclerView);
            // After the retry, City's page 1 holds 3 wallpapers and the error layout gives way to
            // the list.
            TabHost.waitUntil("page 1", () -> list.getAdapter().getItemCount() == 3);
            assertEquals(View.GONE, netErr.getVisibility());
            assertEquals(View.VISIBLE, city.findViewById(R.id.refreshLayout).getVisibility());
        } finally {
            server.stop();
        }
    }

    @Test
    public void reTappingTheSelectedTagKeepsTheList() {
        View nature = page("{\"id\":\"1\",\"name\":\"Nature\",\"type\":\"normal\",\"subs\":"
                + "[{\"id\":\"11\",\"name\":\"Sea\"},{\"id\":\"12\",\"name\":\"Forest\"}]}");
        RecyclerView list = nature.findViewById(R.id.recyclerView);
        // 1 + 15: the header row at position 0, which holds the tags, plus the 15 wallpapers of
        // page 1.
        TabHost.waitUntil("page 1", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1 + 15);
        CategoryWallpaperAdapter adapter = (CategoryWallpaperAdapter) list.getAdapter();
        RecyclerView tags = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerViewTopWallpaper);
        TabHost.waitUntil("the tags", () -> tags.findViewHolderForAdapterPosition(0) != null);
        // Cleared so the tap is not ignored as too soon after an earlier click.
        ClickTimestamps.cache.clear();
        tags.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping the tag that is already selected keeps the 15 wallpapers and the next page, 2,
        // rather than reloading.
        assertEquals(15, adapter.wallpapers.size());
        assertEquals(2, adapter.lastPage);
        assertTrue(adapter.categoryBean.subs.get(0).isSel);
    }

    @Test
    public void glideFetchesTheStubsImagesThroughOkHttp() {
        GlideUrl url = new GlideUrl(stub.baseUrl() + "images/101.png");
        boolean okHttp = false;
        for (ModelLoader<GlideUrl, ?> loader : Glide.get(RuntimeEnvironment.getApplication()).getRegistry().getModelLoaders(url)) {
            // |= makes the result true if any one of the loaders is the OkHttp one.
            okHttp |= loader instanceof OkHttpUrlLoader;
        }
        assertTrue(okHttp);
    }
}
