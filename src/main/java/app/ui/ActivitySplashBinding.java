/*
 * Wraps the splash layout's root ConstraintLayout; inflate builds it from
 * R.layout.activity_splash.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lemon.wallpaper.R;

/**
 * Binding of the splash layout, which the code only shows.
 */
public final class ActivitySplashBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ActivitySplashBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and not attached, and the cast requires the
        // layout's root to be a ConstraintLayout.
        return new ActivitySplashBinding((ConstraintLayout) inflater.inflate(R.layout.activity_splash, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
