package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.lemon.wallpaper.widget.StatusBar;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the about us screen (activity_about_us). Only the root, the back button, the version
 * name and the two agreement links are kept; the status bar, logo and title arguments are accepted
 * and dropped.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
    /**
     * This is the layout root that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvUserProtocol;

    @NonNull
    public final AppCompatImageView aboutUsIvBack;

    @NonNull
    public final AppCompatTextView tvPrivacyPolicy;

    @NonNull
    public final AppCompatTextView aboutUsVersionName;

    /**
     * All eight arguments are non-null and positional. The status bar, logo and title are accepted
     * only to keep the argument list whole.
     */
    public ActivityAboutUsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView aboutUsIvBack,
            @NonNull StatusBar aboutUsStatusView, @NonNull AppCompatTextView aboutUsVersionName,
            @NonNull ShapeableImageView ivAppLogo, @NonNull AppCompatTextView tvAboutUsTitle,
            @NonNull AppCompatTextView tvPrivacyPolicy, @NonNull AppCompatTextView tvUserProtocol) {
        // Field names do not follow argument order; each argument goes to the field of the same
        // name.
        this.rootView = rootView;
        this.aboutUsIvBack = aboutUsIvBack;
        this.aboutUsVersionName = aboutUsVersionName;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvUserProtocol = tvUserProtocol;
    }

    @Override
    public View getRoot() {
        // Returns the ConstraintLayout root given to the constructor.
        return rootView;
    }
}
