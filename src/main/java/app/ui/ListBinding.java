/*
 * Holds the views of three layouts in one class, and kind tells which one. The root is always a
 * ConstraintLayout, and the six other fields hold views whose types depend on kind. inflate()
 * inflates frag_explore and finds six children in order. It hands the two included layouts to
 * ContentBinding.bind() and FooterBinding.bind(), so a kind 1 binding holds those two nested
 * bindings. getRoot() and getLayout() return rootView for every kind.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lemon.wallpaper.R;
import com.lemon.wallpaper.widget.AppToolbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListBinding implements ViewBinding {
    // Tells which of the layouts below this binding holds.
    public final int kind;
    public final ConstraintLayout rootView;
    /**
     * These Object fields change type with kind. In kind 1, titleView is a ContentBinding and
     * subtitleView is a FooterBinding rather than views. In kind 0, header and content are plain
     * Views.
     */
    public final Object actionView;
    public final Object captionView;
    public final Object content;
    public final Object header;
    public final Object subtitleView;
    public final Object titleView;

    /**
     * Kind 0. The first two views go to header and content, and the four text views go to
     * titleView, subtitleView, captionView and actionView in argument order.
     */
    public ListBinding(@NonNull ConstraintLayout rootView, @NonNull View statusBar,
            @NonNull View refresh, @NonNull AppCompatTextView listBg,
            @NonNull AppCompatTextView scanLabel, @NonNull AppCompatTextView cancelBtn,
            @NonNull AppCompatTextView noPermissionText) {
        this.kind = 0;
        this.rootView = rootView;
        this.header = statusBar;
        this.content = refresh;
        this.titleView = listBg;
        this.subtitleView = scanLabel;
        this.captionView = cancelBtn;
        this.actionView = noPermissionText;
    }

    /**
     * In kind 2 the last argument goes to content, while the argument at that position in the
     * other layouts goes to actionView.
     */
    public ListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout,
            @NonNull AppCompatTextView wallpaperDetailTvCollect, @NonNull AppCompatTextView wallpaperDetailTvDownload,
            @NonNull AppCompatTextView wallpaperDetailTvInfo, @NonNull AppCompatTextView wallpaperDetailTvPreview,
            @NonNull AppCompatTextView wallpaperDetailTvSetWallpaper) {
        this.kind = 2;
        this.rootView = rootView;
        this.header = layout;
        this.titleView = wallpaperDetailTvCollect;
        this.subtitleView = wallpaperDetailTvDownload;
        this.captionView = wallpaperDetailTvInfo;
        this.actionView = wallpaperDetailTvPreview;
        this.content = wallpaperDetailTvSetWallpaper;
    }

    /**
     * Kind 1. The RecyclerView goes to header, the refresh layout to content, the nested bindings
     * to titleView and subtitleView, the animation to captionView and the toolbar to actionView.
     */
    public ListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView exploreRecyclerView,
            @NonNull SmartRefreshLayout exploreRefresh, @NonNull ContentBinding includeEmpty,
            @NonNull FooterBinding includeNetErr, @NonNull LottieAnimationView loadLottieView,
            @NonNull AppToolbar toolbar) {
        this.kind = 1;
        this.rootView = rootView;
        this.header = exploreRecyclerView;
        this.content = exploreRefresh;
        this.titleView = includeEmpty;
        this.subtitleView = includeNetErr;
        this.captionView = loadLottieView;
        this.actionView = toolbar;
    }

    /**
     * Inflates frag_explore as a kind 1 binding.
     */
    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToParent false lets the root take layout params from
        // parent without being added yet. The addView below then attaches it. When attachToParent
        // is true, parent must not be null, or addView throws.
        View rootView = inflater.inflate(R.layout.frag_explore, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // id names the view being looked up, so the exception names the first one missing.
        int id = R.id.exploreRecyclerView;
        RecyclerView list = ViewBindings.findChildViewById(rootView, id);
        if (list != null) {
            id = R.id.exploreRefresh;
            SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh != null) {
                id = R.id.includeEmpty;
                View empty = ViewBindings.findChildViewById(rootView, id);
                if (empty != null) {
                    id = R.id.includeNetErr;
                    View netErr = ViewBindings.findChildViewById(rootView, id);
                    if (netErr != null) {
                        id = R.id.loadLottieView;
                        LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
                        if (loading != null) {
                            id = R.id.toolbar;
                            AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                            if (toolbar != null) {
                                // The nested binds run only after all six ids are found. A child
                                // missing inside includeEmpty or includeNetErr therefore throws
                                // from ContentBinding.bind() or FooterBinding.bind(), naming that
                                // child's id. The root must be a ConstraintLayout for the cast.
                                return new ListBinding((ConstraintLayout) rootView, list, refresh, ContentBinding.bind(empty),
                                        FooterBinding.bind(netErr), loading, toolbar);
                            }
                        }
                    }
                }
            }
        }
        // Reached at the first null lookup. For example, if the RecyclerView and refresh layout
        // are found but includeEmpty is not, id is includeEmpty and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        // Every kind returns the same root, so the switch does not change the result.
        switch (kind) {
            case 0:
                return getLayout();
            case 1:
                return getLayout();
            default:
                return getLayout();
        }
    }

    public ConstraintLayout getLayout() {
        switch (kind) {
            case 0:
                return rootView;
            case 1:
                return rootView;
            default:
                return rootView;
        }
    }
}
