package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.lemon.wallpaper.upload.UploadPicRecyclerView;
import com.lemon.wallpaper.widget.AppToolbar;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for an upload screen. Of eighteen constructor arguments only nine are kept, and most
 * land in fields with a different name.
 */
public final class UploadBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout avatar;

    @NonNull
    public final AppCompatEditText desc;

    @NonNull
    public final AppCompatEditText label;

    @NonNull
    public final ShapeableImageView name;

    @NonNull
    public final AppCompatTextView picList;

    @NonNull
    public final UploadPicRecyclerView submit;

    @NonNull
    public final AppToolbar subtitle;

    @NonNull
    public final AppCompatTextView title;

    public UploadBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout avatar,
            @NonNull CardView submit, @NonNull AppCompatEditText desc,
            @NonNull AppCompatTextView action, @NonNull AppCompatTextView permission,
            @NonNull AppCompatEditText label, @NonNull AppCompatTextView picList,
            @NonNull AppCompatTextView scan, @NonNull AppCompatImageView name,
            @NonNull AppCompatImageView image, @NonNull AppCompatImageView picture,
            @NonNull UploadPicRecyclerView camera, @NonNull AppCompatTextView subtitle,
            @NonNull ShapeableImageView title, @NonNull AppToolbar toolbar,
            @NonNull AppCompatTextView uploadBtn, @NonNull AppCompatTextView uploadPermissions) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.desc = desc;
        this.label = label;
        // Field names here follow argument order rather than argument names: the argument named
        // title goes to name, subtitle to picList, camera to submit, toolbar to subtitle and
        // uploadBtn to title.
        this.name = title;
        this.picList = subtitle;
        this.submit = camera;
        this.subtitle = toolbar;
        this.title = uploadBtn;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
