package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lemon.wallpaper.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of one category page's grid (frag_wallpaper_layout): the empty layout, the net-error
 * layout, the loading animation, the list and its refresh layout.
 */
public final class FragmentWallpaperBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ContentBinding content;
    public final FooterBinding header;
    public final LottieAnimationView animation;
    public final RecyclerView list;
    public final SmartRefreshLayout refresh;

    public FragmentWallpaperBinding(@NonNull ConstraintLayout root, @NonNull ContentBinding content,
            @NonNull FooterBinding header, @NonNull LottieAnimationView animation,
            @NonNull RecyclerView list, @NonNull SmartRefreshLayout refresh) {
        this.root = root;
        this.content = content;
        this.header = header;
        this.animation = animation;
        this.list = list;
        this.refresh = refresh;
    }

    @NonNull
    public static FragmentWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.frag_wallpaper_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // id names the view being looked up, so the exception names the first one missing.
        int id = R.id.includeEmpty;
        View empty = ViewBindings.findChildViewById(view, id);
        if (empty != null) {
            ContentBinding content = ContentBinding.bind(empty);
            id = R.id.includeNetErr;
            View netErr = ViewBindings.findChildViewById(view, id);
            if (netErr != null) {
                FooterBinding header = FooterBinding.bind(netErr);
                id = R.id.loadLottieView;
                LottieAnimationView animation = ViewBindings.findChildViewById(view, id);
                if (animation != null) {
                    id = R.id.recyclerView;
                    RecyclerView list = ViewBindings.findChildViewById(view, id);
                    if (list != null) {
                        id = R.id.refreshLayout;
                        SmartRefreshLayout refresh = ViewBindings.findChildViewById(view, id);
                        if (refresh != null) {
                            return new FragmentWallpaperBinding((ConstraintLayout) view, content, header, animation, list, refresh);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
