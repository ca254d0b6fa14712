package app.web.progress;

import android.animation.ObjectAnimator;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

import com.lemon.wallpaper.module.web.WebClientActivityView;
import com.lemon.wallpaper.widget.AppToolbar;

public final class WebChromeProgressClient extends WebChromeClient {
    public final WebClientActivityView activity;

    public WebChromeProgressClient(WebClientActivityView activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onProgressChanged(view, newProgress);
        WebProgressHolder it = this.activity.progressHolder;
        if (it != null) {
            int currentProgress = it.progressBar.getProgress();
            // Below 100, or once 100 has been handled, the bar animates from its shown value to
            // the new one over 300 ms.
            if (newProgress < 100 || it.complete) {
                ObjectAnimator animator = ObjectAnimator.ofInt(it.progressBar, "progress", new int[]{currentProgress, newProgress});
                animator.setDuration(300);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.addListener(new ProgressHideListener(it));
                animator.start();
                return;
            }
            // The first report of 100 jumps straight to it, fades out over 1.5 s and then resets
            // the bar.
            it.complete = true;
            it.progressBar.setProgress(newProgress);
            // Read back after setProgress, so the value is clamped to the bar's range.
            int currentProgress2 = it.progressBar.getProgress();
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(it.progressBar, "alpha", new float[]{1.0f, 0.0f});
            animator2.setDuration(1500);
            animator2.setInterpolator(new DecelerateInterpolator());
            animator2.addUpdateListener(new ProgressUpdateListener(it, currentProgress2));
            // The reset clears complete, so it must run after the fade has finished.
            animator2.addListener(new ProgressResetListener(it));
            animator2.start();
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(title, "title");
        super.onReceivedTitle(view, title);
        ((AppToolbar) this.activity.getBinding().tabs).setTitle(title);
    }
}
