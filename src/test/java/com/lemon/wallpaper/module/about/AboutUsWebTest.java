/*
 * Checks the about screen, the web screen its links open, and the app's toolbar. clickLink clicks
 * a link and returns the intent that was started; the first test then builds WebClientActivity
 * from that same intent, so the extras are checked end to end. The second test calls the
 * WebViewClient and WebChromeClient that ShadowWebView holds directly to drive the progress bar
 * and the title, since no page really loads. The third test builds AppToolbar from an attribute
 * set and measures and lays it out by hand.
 */
package com.lemon.wallpaper.module.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.lemon.wallpaper.R;
import com.lemon.wallpaper.module.web.WebClientActivity;
import com.lemon.wallpaper.module.web.WebClientActivityView;
import com.lemon.wallpaper.widget.AppToolbar;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/** J16 and J17: about us, its two links, and the web page they open. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsWebTest {
    /**
     * Asserts the target before returning, so callers only read extras from an intent bound for
     * WebClientActivity.
     */
    private static Intent clickLink(AboutUsActivity about, int id) {
        about.findViewById(id).performClick();
        Intent intent = shadowOf(about).getNextStartedActivity();
        assertEquals(WebClientActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void linksOpenTheWebPageWithTheirUrlAndTitle() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // The version shown is expected to read "1.0.1".
        assertEquals("1.0.1", ((TextView) about.findViewById(R.id.aboutUsVersionName)).getText().toString());

        Intent agreement = clickLink(about, R.id.tv_user_protocol);
        assertEquals(about.getString(R.string.protocol_url), agreement.getStringExtra("url"));
        assertEquals("User Agreement", agreement.getStringExtra("title"));
        Intent privacy = clickLink(about, R.id.tv_privacy_policy);
        assertEquals(about.getString(R.string.privacy_url), privacy.getStringExtra("url"));
        assertEquals("Privacy Policy", privacy.getStringExtra("title"));

        WebClientActivity web = Robolectric.buildActivity(WebClientActivity.class, agreement).setup().get();
        WebView webView = ((WebClientActivityView) web.getActivityView()).webView;
        // The shadow records the last loadUrl, which must be the agreement URL taken from the
        // intent extras.
        assertEquals(about.getString(R.string.protocol_url), shadowOf(webView).getLastLoadedUrl());
        AppToolbar toolbar = web.findViewById(R.id.toolbar);
        assertEquals("User Agreement", toolbar.getTitle());

        toolbar.getIvBack().performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void webPageShowsProgressThenThePageTitle() {
        // The intent has no component until setClassName gives it the app's package and the web
        // activity's class.
        Intent intent = new Intent().putExtra("url", "http://localhost/").putExtra("title", "Start");
        ActivityController<WebClientActivity> controller = Robolectric.buildActivity(WebClientActivity.class,
                intent.setClassName("com.lemon.wallpaper", WebClientActivity.class.getName())).setup();
        WebClientActivity web = controller.get();
        WebView webView = ((WebClientActivityView) web.getActivityView()).webView;
        ShadowWebView shadow = shadowOf(webView);
        View progress = web.findViewById(R.id.progress);
        // Before any page starts, the progress bar is invisible but still takes its space.
        assertEquals(View.INVISIBLE, progress.getVisibility());

        shadow.getWebViewClient().onPageStarted(webView, "http://localhost/", null);
        assertEquals(View.VISIBLE, progress.getVisibility());
        // At 100 percent, 2 seconds of looper time gives any delayed hide time to run before GONE
        // is checked.
        shadow.getWebChromeClient().onProgressChanged(webView, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, progress.getVisibility());

        shadow.getWebChromeClient().onReceivedTitle(webView, "The page");
        assertEquals("The page", ((AppToolbar) web.findViewById(R.id.toolbar)).getTitle());

        // back from another app: the one WebView still shows the page under its title
        controller.pause().stop().restart().start().resume();
        // After the lifecycle round, the WebView's parent still has one child, so no second
        // WebView was added on restart.
        assertEquals(1, ((ViewGroup) webView.getParent()).getChildCount());
        assertEquals("The page", ((AppToolbar) web.findViewById(R.id.toolbar)).getTitle());
    }

    /** The toolbar (of the web page and other screens) set to fit the status bar, wrapping its bar. */
    @Test
    public void toolbarFittingTheStatusBarWrapsItsBarBelowTheStrip() {
        // with_status_bar set to "true" is what makes the toolbar add the status-bar strip above
        // its bar.
        AppToolbar toolbar = new AppToolbar(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.with_status_bar, "true").build());
        // Width exactly 320 and height at most 2000, so the toolbar picks its own height.
        toolbar.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        int height = toolbar.getMeasuredHeight();
        View bar = toolbar.getChildAt(0);
        int strip = toolbar.getResources().getDimensionPixelSize(R.dimen.status_bar_default_height);
        // Measured height = the bar's height + the strip's height from status_bar_default_height.
        assertEquals(bar.getMeasuredHeight() + strip, height);

        // placed below another view, the bar still sits under the strip, in the toolbar's own bounds
        toolbar.layout(0, 100, 320, 100 + height);
        // Child positions are relative to the parent, so with the toolbar placed at 100 the bar's
        // top is still strip, not 100 + strip.
        assertEquals(strip, bar.getTop());
        assertEquals(height, bar.getBottom());
    }
}
