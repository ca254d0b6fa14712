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
 * Binding for a home layout. Constructor arguments are stored in fields with different names, so
 * match them by the order of assignments below, not by name.
 */
public final class HomeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ContentBinding bgContent;

    @NonNull
    public final AppCompatImageView close;

    @NonNull
    public final SmartRefreshLayout header;

    @NonNull
    public final HorizontalSmoothRefreshLayout hsrlContent;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final ListBinding layoutEmpty;

    @NonNull
    public final ConstraintLayout frameLayout;

    @NonNull
    public final AppCompatTextView line;

    @NonNull
    public final ViewPager2 rvList;

    @NonNull
    public final ViewPager2 viewPager;

    public HomeBinding(@NonNull ConstraintLayout rootView, @NonNull ListBinding bgContent,
            @NonNull ContentBinding close, @NonNull AppCompatImageView header,
            @NonNull SmartRefreshLayout hsrlContent, @NonNull StatusBar viewPager,
            @NonNull HorizontalSmoothRefreshLayout imageView,
            @NonNull AppCompatImageView rvList, @NonNull ConstraintLayout frameLayout,
            @NonNull AppCompatTextView topPager, @NonNull ViewPager2 line,
            @NonNull ViewPager2 layoutEmpty) {
        this.rootView = rootView;
        // The ListBinding goes to layoutEmpty and the ContentBinding goes to bgContent; the
        // StatusBar argument is not kept.
        this.layoutEmpty = bgContent;
        this.bgContent = close;
        this.close = header;
        this.header = hsrlContent;
        this.hsrlContent = imageView;
        this.imageView = rvList;
        this.frameLayout = frameLayout;
        this.line = topPager;
        // The two ViewPager2 arguments are crossed: line goes to viewPager and layoutEmpty goes to
        // rvList.
        this.viewPager = line;
        this.rvList = layoutEmpty;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
