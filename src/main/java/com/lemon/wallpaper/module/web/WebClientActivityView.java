/*
 * Shows one URL in a WebView. createBinding binds a progress bar, a toolbar and a frame for the
 * web content. The first onStart reads the url and title extras, sets up the toolbar, hides the
 * progress bar and wraps it in a WebProgressHolder. It then builds a WebView in code inside the
 * frame, configures it, loads the URL and installs page and chrome clients that both receive this
 * view. onDestroy blanks and destroys the WebView, empties the frame and releases the holder's two
 * lists. getBinding throws until createBinding has run.
 */
package com.lemon.wallpaper.module.web;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import app.ui.ContentBinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lemon.wallpaper.R;
import com.lemon.wallpaper.base.ActivityView;
import com.lemon.wallpaper.widget.AppToolbar;

import java.util.List;

import app.web.progress.WebChromeProgressClient;
import app.web.progress.WebPageClient;
import app.web.progress.WebProgressHolder;

import util.ActivityHelper;

public final class WebClientActivityView extends ActivityView {

    /**
     * Created on the first onStart around the progress bar; onDestroy clears and nulls its two
     * lists.
     */
    public WebProgressHolder progressHolder;
    public ContentBinding binding;
    public String title = "";
    public String url = "";
    /**
     * Stays null until the first onStart, which uses it as the marker that setup is already done.
     */
    public WebView webView;

    /**
     * Missing extras become empty strings, so the title and the loaded URL are never null. A
     * return to the screen keeps the WebView, its page and title, set up on the first start.
     */
    @Override
    public void onStart(LifecycleOwner owner) {
        if (webView != null) {
            return;
        }
        ((AppToolbar) getBinding().tabs).setOnBackClickListener(new ActivityHelper(getActivity()));
        // Extras are read from the intent built by WebClientActivity.start.
        String stringExtra = getActivity().getIntent().getStringExtra("url");
        if (stringExtra == null) {
            stringExtra = "";
        }
        this.url = stringExtra;
        String stringExtra2 = getActivity().getIntent().getStringExtra("title");
        if (stringExtra2 == null) {
            stringExtra2 = "";
        }
        this.title = stringExtra2;
        ((AppToolbar) getBinding().tabs).setBackVisible(true);
        ((AppToolbar) getBinding().tabs).setTitle(this.title);
        ((ProgressBar) getBinding().content).setVisibility(View.INVISIBLE);
        // Wraps the progress bar after it is hidden, so progress display starts from an invisible
        // bar.
        progressHolder = new WebProgressHolder((ProgressBar) getBinding().content);
        // Built in code with the activity as context instead of coming from the layout, and added
        // to the web_content frame below; onDestroy removes it from that frame.
        webView = new WebView(getActivity());
        // MATCH_PARENT for both width and height, so the WebView fills the container.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        WebView webView2 = webView;
        if (webView2 != null) {
            webView2.setLayoutParams(layoutParams);
        }
        ((FrameLayout) getBinding().pager).addView(webView);
        WebView webView3 = webView;
        if (webView3 != null) {
            WebSettings settings = webView3.getSettings();
            Intrinsics.checkNotNullExpressionValue(settings, "it.settings");
            // Scripts are enabled and may open windows without a user gesture.
            settings.setJavaScriptEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            // Together with overview mode, the page is laid out at its viewport width and zoomed
            // out to fit the screen width.
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            // Text is rendered at 100 percent scale.
            settings.setTextZoom(100);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(false);
            settings.setDisplayZoomControls(false);
            // LOAD_DEFAULT uses cached content when it is valid and goes to the network otherwise.
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            // DOM storage and database storage let pages keep data locally.
            settings.setDomStorageEnabled(true);
            settings.setDatabaseEnabled(true);
            settings.setAllowFileAccess(true);
            settings.setSavePassword(false);
            settings.setLoadsImagesAutomatically(true);
            settings.setDefaultTextEncodingName("utf-8");
        }

        WebView webView4 = webView;
        if (webView4 != null) {
            webView4.loadUrl(url);
        }

        WebView webView5 = webView;
        if (webView5 != null) {
            webView5.setWebViewClient(new WebPageClient(this));
        }

        WebView webView6 = webView;
        if (webView6 != null) {
            webView6.setWebChromeClient(new WebChromeProgressClient(this));
        }
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_web_client, null, false);
        int i = R.id.progress;
        ProgressBar progress = ViewBindings.findChildViewById(view, R.id.progress);
        if (progress != null) {
            i = R.id.toolbar;
            AppToolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
            if (toolbar != null) {
                i = R.id.web_content;
                FrameLayout webContent = ViewBindings.findChildViewById(view, R.id.web_content);
                if (webContent != null) {
                    // The binding exposes the progress bar as content, the toolbar as tabs and the
                    // web frame as pager; onStart and onDestroy cast those fields back to their
                    // view types.
                    return this.binding = new ContentBinding((ConstraintLayout) view, progress, toolbar, webContent);
                }
            }
        }
        // i holds the id of the first missing view, which is named in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Every use in onStart and onDestroy goes through this accessor, so a missing binding shows up
     * as an UninitializedPropertyAccessException named viewBinder.
     */
    public final ContentBinding getBinding() {
        ContentBinding viewBinder = this.binding;
        if (viewBinder != null) {
            return viewBinder;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewBinder");
        throw null;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        WebView webView2 = webView;
        if (webView2 != null) {
            // Loading an empty HTML page and clearing history come before destroy, because the
            // WebView must not be used once it is destroyed.
            webView2.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        }
        WebView webView3 = webView;
        if (webView3 != null) {
            webView3.clearHistory();
        }
        WebView webView4 = webView;
        if (webView4 != null) {
            webView4.destroy();
        }

        ((FrameLayout) getBinding().pager).removeAllViews();
        WebProgressHolder holder = this.progressHolder;
        if (holder != null) {
            // Both lists are cleared and set to null; the holder itself stays referenced by this
            // view.
            List<Integer> list = holder.pendingProgress;
            if (list != null) {
                list.clear();
                holder.pendingProgress = null;
            }
            List<Integer> list2 = holder.progressHistory;
            if (list2 != null) {
                list2.clear();
                holder.progressHistory = null;
            }
        }
    }
}
