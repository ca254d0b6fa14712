/*
 * Holds the views of eight different layouts in one class, and the kind set by each constructor
 * tells which one. Every constructor stores its root in container and three child views in
 * content, tabs and pager, so the meaning and type of those three fields depend on kind. bind()
 * looks up two children by id and builds kind 3. getRoot() goes through getLayout() for every kind
 * except 6, whose root is a FrameLayout. Callers must cast the Object fields to the type their
 * kind stores.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.lemon.wallpaper.R;
import com.lemon.wallpaper.widget.AppToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentBinding implements ViewBinding {
    // Tells which of the layouts below this binding holds.
    public final int kind;
    /**
     * The root passed to each constructor. It is a ConstraintLayout for every kind except 6, where
     * it is a FrameLayout.
     */
    public final Object container;
    /**
     * Declared as Object because each kind stores a different view type here, for example a
     * ProgressBar in kind 1 and a RecyclerView in kind 4.
     */
    public final Object content;
    public final Object pager;
    public final Object tabs;

    /**
     * Kind 1. The toolbar goes to tabs and the FrameLayout goes to pager, which is not argument
     * order.
     */
    public ContentBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progress,
            @NonNull AppToolbar toolbar, @NonNull FrameLayout webContent) {
        this.kind = 1;
        this.container = rootView;
        this.content = progress;
        this.tabs = toolbar;
        this.pager = webContent;
    }

    /**
     * Kind 3. The arguments are swapped when stored: the layout goes to tabs and the image goes to
     * content.
     */
    public ContentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
            @NonNull AppCompatImageView ivEmpty, @NonNull AppCompatTextView tvEmpty) {
        this.kind = 3;
        this.container = rootView;
        this.tabs = layout;
        this.content = ivEmpty;
        this.pager = tvEmpty;
    }

    /**
     * Kind 7. The inner layout goes to content, and the two Lottie views go to tabs and pager in
     * argument order.
     */
    public ContentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
            @NonNull LottieAnimationView wallPaperDetailLeftLottie, @NonNull LottieAnimationView wallPaperDetailLottieRight) {
        this.kind = 7;
        this.container = rootView;
        this.content = layout;
        this.tabs = wallPaperDetailLeftLottie;
        this.pager = wallPaperDetailLottieRight;
    }

    public ContentBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivMainBg,
            @NonNull TabLayout mainTabLayout, @NonNull ViewPager2 viewpager) {
        this.kind = 0;
        this.container = rootView;
        this.content = ivMainBg;
        this.tabs = mainTabLayout;
        this.pager = viewpager;
    }

    public ContentBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView childRecyclerView,
            @NonNull ShapeableImageView personImg, @NonNull AppCompatTextView personName) {
        this.kind = 4;
        this.container = rootView;
        this.content = childRecyclerView;
        this.tabs = personImg;
        this.pager = personName;
    }

    public ContentBinding(@NonNull ConstraintLayout rootView, @NonNull View subDecorateView,
            @NonNull ShapeableImageView subImage, @NonNull AppCompatTextView subName) {
        this.kind = 5;
        this.container = rootView;
        this.content = subDecorateView;
        this.tabs = subImage;
        this.pager = subName;
    }

    /**
     * Kind 6 is the only kind whose root is a FrameLayout, and getRoot() returns it without the
     * ConstraintLayout cast.
     */
    public ContentBinding(@NonNull FrameLayout rootView, @NonNull View clear,
            @NonNull LinearLayout avatar, @NonNull RecyclerView recyclerView) {
        this.kind = 6;
        this.container = rootView;
        this.content = clear;
        this.tabs = avatar;
        this.pager = recyclerView;
    }

    public ContentBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView avatar,
            @NonNull AppCompatTextView name, @NonNull AppCompatTextView contentLoading) {
        this.kind = 2;
        this.container = rootView;
        this.content = avatar;
        this.tabs = name;
        this.pager = contentLoading;
    }

    /**
     * Builds a kind 3 binding from a view that is already inflated. The root must be a
     * ConstraintLayout, or the cast throws ClassCastException. The root is then passed both as
     * root and as layout, so container and tabs hold the same view. id always names the view being
     * looked up, so if ivEmpty is found and tvEmpty is not, the exception names tvEmpty.
     */
    public static ContentBinding bind(@NonNull View rootView) {
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        int id = R.id.ivEmpty;
        AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, R.id.ivEmpty);
        if (ivEmpty != null) {
            id = R.id.tvEmpty;
            AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, R.id.tvEmpty);
            if (tvEmpty != null) {
                return new ContentBinding((ConstraintLayout) rootView, constraintLayout, ivEmpty, tvEmpty);
            }
        }
        // Reached when either child is missing. getResourceName turns the int id into its
        // package:type/entry name for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        // Kinds 0 to 5, and any other value such as 7, return through getLayout(). Only kind 6
        // returns its FrameLayout root directly.
        switch (kind) {
            case 0:
                return getLayout();
            case 1:
                return getLayout();
            case 2:
                return getLayout();
            case 3:
                return getLayout();
            case 4:
                return getLayout();
            case 5:
                return getLayout();
            case 6:
                return (FrameLayout) container;
            default:
                return getLayout();
        }
    }

    public ConstraintLayout getLayout() {
        // Every branch returns the same cast of container. This holds for each kind whose root is
        // a ConstraintLayout, which is every kind except 6.
        switch (kind) {
            case 0:
                return (ConstraintLayout) container;
            case 1:
                return (ConstraintLayout) container;
            case 2:
                return (ConstraintLayout) container;
            case 3:
                return (ConstraintLayout) container;
            case 4:
                return (ConstraintLayout) container;
            case 5:
                return (ConstraintLayout) container;
            default:
                return (ConstraintLayout) container;
        }
    }
}
