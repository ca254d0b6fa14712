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
import com.lemon.wallpaper.widget.AppToolbar;
import com.lemon.wallpaper.widget.StatusBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * One class for four layouts with kinds 0 to 3. The field names do not describe their contents;
 * what each Object holds depends on kind.
 */
public final class FooterBinding implements ViewBinding {
    // Tells which of the layouts below this binding holds.
    public final int kind;
    public final Object action;
    public final Object root;
    public final Object subtitle;
    public final Object title;
    public final Object toolbar;
    public final Object image;

    public FooterBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvMove,
            @NonNull AppCompatTextView tvClear, @NonNull AppCompatTextView tvCancel,
            @NonNull Button btCancel, @NonNull LinearLayout filterBar) {
        this.kind = 0;
        this.root = rootView;
        this.title = tvMove;
        this.subtitle = tvClear;
        this.action = tvCancel;
        this.toolbar = btCancel;
        this.image = filterBar;
    }

    /**
     * Kind 1 stores a nested FooterBinding in subtitle.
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

    public FooterBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView searchImg,
            @NonNull StatusBar view, @NonNull TabLayout ids,
            @NonNull ConstraintLayout statusBar, @NonNull ViewPager2 backImg) {
        this.kind = 2;
        this.root = rootView;
        this.image = searchImg;
        this.title = view;
        this.subtitle = ids;
        this.action = statusBar;
        this.toolbar = backImg;
    }

    public FooterBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView name,
            @NonNull ConstraintLayout label, @NonNull AppCompatTextView navSlow,
            @NonNull AppCompatTextView view, @NonNull AppCompatTextView tvView) {
        this.kind = 3;
        this.root = rootView;
        this.image = name;
        this.toolbar = label;
        this.title = navSlow;
        this.subtitle = view;
        this.action = tvView;
    }

    /**
     * Builds a kind 3 binding. All four children are required, and the root is passed both as root
     * and as toolbar.
     */
    @NonNull
    public static FooterBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so the exception names the first missing view.
        int id = 2131230987;
        AppCompatImageView name = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131230987);
        if (name != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
            id = 2131231293;
            AppCompatTextView navSlow = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131231293);
            if (navSlow != null) {
                id = 2131231294;
                AppCompatTextView view = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131231294);
                if (view != null) {
                    id = 2131231295;
                    AppCompatTextView tvView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131231295);
                    if (tvView != null) {
                        return new FooterBinding(constraintLayout, name, constraintLayout, navSlow, view, tvView);
                    }
                }
            }
        }
        // Thrown when any required child is absent; the message gives the resource name of that
        // id.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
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

    /**
     * Always casts to ConstraintLayout, so calling this on a kind 0 binding throws
     * ClassCastException.
     */
    public ConstraintLayout getLayout() {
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
