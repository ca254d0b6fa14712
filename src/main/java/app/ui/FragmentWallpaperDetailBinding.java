package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.lemon.wallpaper.widget.StatusBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import me.dkzwm.widget.srl.HorizontalSmoothRefreshLayout;

/**
 * Binding for the wallpaper detail fragment (fragment_wallpaper_detail). Constructor arguments are
 * stored in fields with different names, so match them by the order of assignments below, not by
 * name.
 */
public final class FragmentWallpaperDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ContentBinding contentBinding;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final SmartRefreshLayout refresh;

    @NonNull
    public final HorizontalSmoothRefreshLayout horizontalRefresh;

    @NonNull
    public final AppCompatImageView avatar;

    @NonNull
    public final ListBinding listBinding;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final ViewPager2 bottomPager;

    @NonNull
    public final ViewPager2 topPager;

    /**
     * The parameter names do not describe their values. viewPager is the StatusBar, imageView the
     * horizontal refresh layout, rvList an image view, and topPager a text view. Match by type and
     * position.
     */
    public FragmentWallpaperDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ListBinding bgContent,
            @NonNull ContentBinding close, @NonNull AppCompatImageView header,
            @NonNull SmartRefreshLayout hsrlContent, @NonNull StatusBar viewPager,
            @NonNull HorizontalSmoothRefreshLayout imageView,
            @NonNull AppCompatImageView rvList, @NonNull ConstraintLayout frameLayout,
            @NonNull AppCompatTextView topPager, @NonNull ViewPager2 line,
            @NonNull ViewPager2 layoutEmpty) {
        // This is the root that getRoot returns.
        this.rootView = rootView;
        // The ListBinding goes to listBinding and the ContentBinding goes to contentBinding; the
        // StatusBar argument is not kept.
        this.listBinding = bgContent;
        this.contentBinding = close;
        // header and rvList are both AppCompatImageView, going to image and avatar. Swapping them
        // would compile and misbind silently.
        this.image = header;
        this.refresh = hsrlContent;
        this.horizontalRefresh = imageView;
        this.avatar = rvList;
        this.container = frameLayout;
        // The topPager argument is a text view stored in title. The topPager field is a different
        // value, a ViewPager2.
        this.title = topPager;
        // The two ViewPager2 arguments in id order: line (wallpaperVp2) goes to topPager and
        // layoutEmpty (wallpaperVp2Horizontal) goes to bottomPager.
        this.topPager = line;
        this.bottomPager = layoutEmpty;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
