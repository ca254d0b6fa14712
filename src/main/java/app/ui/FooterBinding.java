/*
 * Holds the views of four layouts in one class, and kind tells which one. Each constructor stores
 * its root in root and five children in action, subtitle, title, toolbar and image. The types of
 * those children depend on kind, so callers cast them according to kind. bind() checks four child
 * ids in order and builds kind 3. getRoot() returns the LinearLayout root of kind 0 directly and
 * goes through getLayout() for the ConstraintLayout roots of the other kinds.
 */
package app.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lemon.wallpaper.R;
import com.lemon.wallpaper.widget.AppToolbar;
import com.lemon.wallpaper.widget.StatusBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FooterBinding implements ViewBinding {
    // Tells which of the layouts below this binding holds.
    public final int kind;
    /**
     * Declared as Object because the view type in these fields changes with kind. For example,
     * title is an AppCompatTextView in kinds 0 and 3, a ViewPager2 in kind 1 and a StatusBar in
     * kind 2.
     */
    public final Object action;
    public final Object root;
    public final Object subtitle;
    public final Object title;
    public final Object toolbar;
    public final Object image;

    /**
     * Kind 0 is the only kind with a LinearLayout root. The three text views fill title, subtitle
     * and action in argument order, and the button goes to toolbar.
     */
    public FooterBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView settingAll,
            @NonNull AppCompatTextView settingDesktop, @NonNull AppCompatTextView settingLockScreen,
            @NonNull Button settingWallpaperCancel, @NonNull LinearLayout layout) {
        this.kind = 0;
        this.root = rootView;
        this.title = settingAll;
        this.subtitle = settingDesktop;
        this.action = settingLockScreen;
        this.toolbar = settingWallpaperCancel;
        this.image = layout;
    }

    /**
     * Kind 1 keeps a nested FooterBinding in subtitle, so a caller reaches the inner layout's
     * views through a second cast.
     */
    public FooterBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout content,
            @NonNull ViewPager2 popLayout, @NonNull FooterBinding ids1, @NonNull AppCompatImageView navigator,
            @NonNull AppToolbar toolbar) {
        this.kind = 1;
        this.root = rootView;
        this.image = content;
        this.title = popLayout;
        this.subtitle = ids1;
        this.action = navigator;
        this.toolbar = toolbar;
    }

    public FooterBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView mineIvSetting,
            @NonNull StatusBar mineStatusView, @NonNull TabLayout mineTabLayout,
            @NonNull ConstraintLayout mineTopBar, @NonNull ViewPager2 mineVp2) {
        this.kind = 2;
        this.root = rootView;
        this.image = mineIvSetting;
        this.title = mineStatusView;
        this.subtitle = mineTabLayout;
        this.action = mineTopBar;
        this.toolbar = mineVp2;
    }

    /**
     * Kind 3. The inner layout goes to toolbar, and the three text views go to title, subtitle and
     * action in argument order.
     */
    public FooterBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivNetErr,
            @NonNull ConstraintLayout layout, @NonNull AppCompatTextView tvNetErrInfo,
            @NonNull AppCompatTextView tvNetErrRetry, @NonNull AppCompatTextView tvNetErrTitle) {
        this.kind = 3;
        this.root = rootView;
        this.image = ivNetErr;
        this.toolbar = layout;
        this.title = tvNetErrInfo;
        this.subtitle = tvNetErrRetry;
        this.action = tvNetErrTitle;
    }

    /**
     * Builds kind 3 from an inflated view whose root must be a ConstraintLayout. The lookups run
     * in a fixed order and stop at the first missing child, which id then names. The root is
     * passed both as root and as layout, so root and toolbar hold the same view.
     */
    @NonNull
    public static FooterBinding bind(@NonNull View rootView) {
        int id = R.id.ivNetErr;
        AppCompatImageView ivNetErr = ViewBindings.findChildViewById(rootView, R.id.ivNetErr);
        if (ivNetErr != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
            id = R.id.tvNetErrInfo;
            AppCompatTextView tvNetErrInfo = ViewBindings.findChildViewById(rootView, R.id.tvNetErrInfo);
            if (tvNetErrInfo != null) {
                id = R.id.tvNetErrRetry;
                AppCompatTextView tvNetErrRetry = ViewBindings.findChildViewById(rootView, R.id.tvNetErrRetry);
                if (tvNetErrRetry != null) {
                    id = R.id.tvNetErrTitle;
                    AppCompatTextView tvNetErrTitle = ViewBindings.findChildViewById(rootView, R.id.tvNetErrTitle);
                    if (tvNetErrTitle != null) {
                        return new FooterBinding(constraintLayout, ivNetErr, constraintLayout, tvNetErrInfo, tvNetErrRetry, tvNetErrTitle);
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        // Only kind 0 returns its root without the ConstraintLayout cast. Kinds 1, 2 and 3, and
        // any other value, use getLayout().
        switch (kind) {
            case 0:
                return (LinearLayout) root;
            case 1:
                return getLayout();
            case 2:
                return getLayout();
            default:
                return getLayout();
        }
    }

    public ConstraintLayout getLayout() {
        // Every branch gives the same cast, which matches the ConstraintLayout roots of kinds 1 to
        // 3.
        switch (kind) {
            case 1:
                return (ConstraintLayout) root;
            case 2:
                return (ConstraintLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }
}
