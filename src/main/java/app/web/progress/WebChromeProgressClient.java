/*
 * Animates the activity's progress bar from WebView progress reports and copies page titles into
 * the toolbar. A report below 100 animates the bar over 300 ms to the new value. The first report
 * of 100 fills the bar, marks the holder complete and fades the bar out over 1.5 s, with
 * ProgressUpdateListener driving each frame and ProgressResetListener resetting the bar
 * afterwards.
 */
package app.web.progress;

import android.animation.ObjectAnimator;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

import com.lemon.wallpaper.module.web.WebClientActivityView;
import com.lemon.wallpaper.widget.AppToolbar;

public final class WebChromeProgressClient extends WebChromeClient {
    public final WebClientActivityView activityView;

    public WebChromeProgressClient(WebClientActivityView activityView) {
        this.activityView = activityView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onProgressChanged(view, newProgress);
        WebProgressHolder holder = this.activityView.progressHolder;
        // Nothing happens until the activity has created its progress holder.
        if (holder != null) {
            int currentProgress = holder.progressBar.getProgress();
            // While complete is set, even a repeated 100 takes this path, so the fade starts only
            // once until ProgressResetListener clears the flag.
            if (newProgress < 100 || holder.complete) {
                ObjectAnimator animator = ObjectAnimator.ofInt(holder.progressBar, "progress", new int[]{currentProgress, newProgress});
                animator.setDuration(300);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.addListener(new ProgressHideListener(holder));
                animator.start();
                return;
            }
            holder.complete = true;
            holder.progressBar.setProgress(newProgress);
            // Read back after setProgress, so the fade starts from the value the bar actually
            // accepted.
            int currentProgress2 = holder.progressBar.getProgress();
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(holder.progressBar, "alpha", new float[]{1.0f, 0.0f});
            animator2.setDuration(1500);
            animator2.setInterpolator(new DecelerateInterpolator());
            animator2.addUpdateListener(new ProgressUpdateListener(holder, currentProgress2));
            animator2.addListener(new ProgressResetListener(holder));
            animator2.start();
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(title, "title");
        super.onReceivedTitle(view, title);
        ((AppToolbar) this.activityView.getBinding().tabs).setTitle(title);
    }
}
