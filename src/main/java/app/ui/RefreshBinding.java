/*
 * Binds a list page that has a RecyclerView, a SmartRefreshLayout, a Lottie animation and two
 * included layouts found under includeEmpty and includeNetErr. The included layouts are wrapped as
 * a ContentBinding and a FooterBinding. inflate() finds each child in order, binds each included
 * layout as soon as it is found, and builds a kind 0 binding. The constructor accepts any kind but
 * stores the same six fields whatever it is. getRoot() and getLayout() return the ConstraintLayout
 * root for every kind.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lemon.wallpaper.R;

public final class RefreshBinding implements ViewBinding {
    // Tells which layout this binding holds; all of them share the same views.
    public final int kind;
    public final ConstraintLayout root;
    public final ContentBinding content;
    public final FooterBinding header;
    public final LottieAnimationView animation;
    public final RecyclerView list;
    public final SmartRefreshLayout refresh;

    /**
     * All three branches assign the same six fields in the same order, so kind changes only the
     * kind field. Each branch must assign every final field before it returns, or the class does
     * not compile.
     */
    public RefreshBinding(@NonNull ConstraintLayout rootView, @NonNull ContentBinding content,
            @NonNull FooterBinding header, @NonNull LottieAnimationView animation,
            @NonNull RecyclerView list, @NonNull SmartRefreshLayout refresh, int kind) {
        this.kind = kind;
        if (kind != 1) {
            if (kind != 2) {
                this.root = rootView;
                this.content = content;
                this.header = header;
                this.animation = animation;
                this.list = list;
                this.refresh = refresh;
                return;
            }
            this.root = rootView;
            this.content = content;
            this.header = header;
            this.animation = animation;
            this.list = list;
            this.refresh = refresh;
            return;
        }
        this.root = rootView;
        this.content = content;
        this.header = header;
        this.animation = animation;
        this.list = list;
        this.refresh = refresh;
    }

    /** Inflates one category page's grid (frag_wallpaper_layout), kind 0. */
    @NonNull
    public static RefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from parent, and
        // addView then attaches it. That call needs a non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.frag_wallpaper_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // id names the view being looked up, so the exception names the first one missing.
        int id = R.id.includeEmpty;
        View empty = ViewBindings.findChildViewById(view, id);
        if (empty != null) {
            // The included layout is bound right away. So a child missing inside includeEmpty
            // throws from ContentBinding.bind() before includeNetErr is even looked up.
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
                            return new RefreshBinding((ConstraintLayout) view, content, header, animation, list, refresh, 0);
                        }
                    }
                }
            }
        }
        // id holds the last id looked up. For example, it is refreshLayout when every earlier view
        // is found but the SmartRefreshLayout is not.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        // Every kind returns root through getLayout(), so the switch does not change the result.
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
                return root;
            case 1:
                return root;
            default:
                return root;
        }
    }
}
