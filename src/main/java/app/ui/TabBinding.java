/*
 * Holds the root and one child of four layouts in one class, and kind tells which one. Both fields
 * are typed as Object, and their real types depend on kind. inflate() builds kind 1 from
 * layout_home_tab_item. getRoot() casts container back to the root type that each kind's
 * constructor took.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.lemon.wallpaper.R;
import com.lemon.wallpaper.widget.NestedScrollableSolve;
import com.lemon.wallpaper.widget.TabTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabBinding implements ViewBinding {
    // Tells which of the layouts below this binding holds.
    public final int kind;
    public final Object container;
    public final Object tabView;

    /**
     * Kind 0. Both the root and the child are FragmentContainerViews.
     */
    public TabBinding(@NonNull FragmentContainerView rootView,
            @NonNull FragmentContainerView fragmentContainer) {
        this.kind = 0;
        this.container = rootView;
        this.tabView = fragmentContainer;
    }

    public TabBinding(@NonNull ConstraintLayout rootView, @NonNull TabTextView tabText) {
        this.kind = 1;
        this.container = rootView;
        this.tabView = tabText;
    }

    public TabBinding(@NonNull NestedScrollableSolve rootView,
            @NonNull RecyclerView recyclerViewTopWallpaper) {
        this.kind = 3;
        this.container = rootView;
        this.tabView = recyclerViewTopWallpaper;
    }

    public TabBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView img) {
        this.kind = 2;
        this.container = rootView;
        this.tabView = img;
    }

    @NonNull
    public static TabBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no layout params from a parent, so whoever adds it to
        // a view group supplies them. The method throws, naming tabText, if that child is missing,
        // and it needs a ConstraintLayout root for the cast.
        View rootView = inflater.inflate(R.layout.layout_home_tab_item, null, false);
        int id = R.id.tabText;
        TabTextView tabText = ViewBindings.findChildViewById(rootView, R.id.tabText);
        if (tabText != null) {
            return new TabBinding((ConstraintLayout) rootView, tabText);
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        // Kind 0 returns a FragmentContainerView, and kinds 1 and 2 return a ConstraintLayout
        // through getLayout(). Kind 3, or any other value, returns a NestedScrollableSolve.
        switch (kind) {
            case 0:
                return (FragmentContainerView) container;
            case 1:
                return getLayout();
            case 2:
                return getLayout();
            default:
                return (NestedScrollableSolve) container;
        }
    }

    public ConstraintLayout getLayout() {
        // Both branches give the same cast, which matches the ConstraintLayout roots of kinds 1
        // and 2.
        switch (kind) {
            case 1:
                return (ConstraintLayout) container;
            default:
                return (ConstraintLayout) container;
        }
    }
}
