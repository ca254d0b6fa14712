package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lemon.wallpaper.widget.StatusBar;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a header layout; only four of nine constructor arguments are kept.
 */
public final class HeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final AppCompatTextView label;

    public HeaderBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView title,
            @NonNull ImageView ivUp, @NonNull View ivSlow,
            @NonNull StatusBar statusBar, @NonNull ConstraintLayout tabView,
            @NonNull AppCompatTextView subtitle, @NonNull TextView tvUp,
            @NonNull AppCompatTextView command) {
        this.rootView = rootView;
        // The image named title goes to image, ivUp to ivClear and subtitle to label.
        this.image = title;
        this.ivClear = ivUp;
        this.label = subtitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
