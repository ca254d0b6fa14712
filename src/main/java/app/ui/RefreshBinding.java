package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

/**
 * The kind is supplied by the caller and is only stored; every branch assigns the same six fields
 * in the same way.
 */
public final class RefreshBinding implements ViewBinding {
    // Tells which layout this binding holds; all of them share the same views.
    public final int kind;
    public final ConstraintLayout root;
    public final ContentBinding content;
    public final FooterBinding header;
    public final LottieAnimationView animation;
    public final RecyclerView list;
    public final SmartRefreshLayout refresh;

    public RefreshBinding(@NonNull ConstraintLayout rootView, @NonNull ContentBinding content,
            @NonNull FooterBinding header, @NonNull LottieAnimationView animation,
            @NonNull RecyclerView list, @NonNull SmartRefreshLayout refresh, int kind) {
        this.kind = kind;
        // All three paths run the same assignments, so the value of kind does not change what is
        // stored.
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

    @Override
    public View getRoot() {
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
