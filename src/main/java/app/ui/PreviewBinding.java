/*
 * Holds the five views of one explore preview tile; getRoot returns root.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding of one preview tile of an explore card (layout_item_sub_explore).
 */
public final class PreviewBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so hiding it
     * hides all of them at once.
     */
    public final Group exploreGroup;
    public final AppCompatTextView text;
    public final ShapeableImageView image;
    public final ShapeableImageView mask;

    /**
     * Arguments are stored in the order given. image and mask share a type, so swapping them
     * compiles but binds the wrong views.
     */
    public PreviewBinding(@NonNull ConstraintLayout root, @NonNull Group exploreGroup,
            @NonNull AppCompatTextView text, @NonNull ShapeableImageView image,
            @NonNull ShapeableImageView mask) {
        this.root = root;
        this.exploreGroup = exploreGroup;
        this.text = text;
        this.image = image;
        this.mask = mask;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
