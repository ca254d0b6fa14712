package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.lemon.wallpaper.widget.StatusBar;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for an item detail layout. Only the root, image, title, subtitle and action views are
 * kept; the status bar, shapeable image and text arguments are accepted and dropped.
 */
public final class ItemDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView action;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView subtitle;

    @NonNull
    public final AppCompatTextView title;

    public ItemDetailBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView image,
            @NonNull StatusBar statusBar, @NonNull AppCompatTextView title,
            @NonNull ShapeableImageView shapeableImageView, @NonNull AppCompatTextView text,
            @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView action) {
        // Field names do not follow argument order; each argument goes to the field of the same
        // name.
        this.rootView = rootView;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.action = action;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
