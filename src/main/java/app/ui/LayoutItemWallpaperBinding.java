package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Only kind 0 can be built here, so the LinearLayout branch in getRoot() is never reached through this
 * constructor.
 */
public final class LayoutItemWallpaperBinding implements ViewBinding {
    // Tells which layout this binding holds.
    public final int kind;
    /**
     * Held as Object because getRoot casts it by kind. It is a ConstraintLayout whenever kind is
     * 0.
     */
    public final Object root;
    public final AppCompatTextView title;
    /**
     * Callers must cast avatar back to ShapeableImageView before use.
     */
    public final Object avatar;

    public LayoutItemWallpaperBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvWallpaperName,
            @NonNull ShapeableImageView wallpaperImg) {
        this.kind = 0;
        this.root = rootView;
        // The name is stored in title and the image in avatar.
        this.title = tvWallpaperName;
        this.avatar = wallpaperImg;
    }

    @Override
    public View getRoot() {
        // kind is final, so the branch taken is fixed when the binding is built.
        switch (kind) {
            case 0:
                return (ConstraintLayout) root;
            default:
                return (LinearLayout) root;
        }
    }
}
