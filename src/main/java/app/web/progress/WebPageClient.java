/*
 * WebView client for the web activity. It keeps every navigation inside the same WebView, shows
 * the progress bar again when a page starts, and puts the finished page's title in the toolbar. It
 * shares the activity's WebProgressHolder with WebChromeProgressClient, whose fade-out hides the
 * bar after loading.
 */
package app.web.progress;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

import com.lemon.wallpaper.module.web.WebClientActivityView;
import com.lemon.wallpaper.widget.AppToolbar;

public final class WebPageClient extends WebViewClient {
    public final WebClientActivityView activityView;

    public WebPageClient(WebClientActivityView activityView) {
        this.activityView = activityView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        // Returning true cancels the WebView's own handling, and the URL is loaded here instead,
        // so links stay in this view.
        view.loadUrl(request.getUrl().toString());
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onPageStarted(view, url, favicon);
        WebProgressHolder holder = this.activityView.progressHolder;
        // Nothing happens until the activity has created its progress holder.
        if (holder != null) {
            // Alpha is reset because a finished fade-out leaves it at 0.
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.progressBar.setAlpha(1.0f);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        super.onPageFinished(view, url);
        String title = view.getTitle();
        // A null title leaves the toolbar title unchanged.
        if (title != null) {
            ((AppToolbar) this.activityView.getBinding().tabs).setTitle(title);
        }
    }
}
