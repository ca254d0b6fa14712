package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import b1.a_2;

/**
 * Binding for a layout with no child views, only the root.
 */
public final class EmptyBinding implements a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    public EmptyBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public View a() {
        return rootView;
    }
}
