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
 * Binding for the image report screen (activity_image_report). Of eighteen constructor arguments
 * only the nine views the screen uses are kept.
 */
public final class UploadBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout addImage;

    @NonNull
    public final AppCompatEditText nameInput;

    @NonNull
    public final AppCompatEditText descInput;

    @NonNull
    public final ShapeableImageView avatar;

    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final UploadPicRecyclerView recyclerView;

    @NonNull
    public final AppToolbar toolbar;

    @NonNull
    public final AppCompatTextView upload;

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
        // The arguments follow the layout's ids in alphabetical order, whatever their names say:
        // add_image, cl_upload_img, contact, contact_are_tag, contact_hint, describe,
        // image_are_tag, image_limit_hint, iv_add, iv_upload_img, iv_upload_img_del, recycler_view,
        // text_num, thumb, toolbar, tv_add, upload.
        this.addImage = avatar;
        this.nameInput = desc;
        this.descInput = label;
        this.avatar = title;
        this.label = subtitle;
        this.recyclerView = camera;
        this.toolbar = toolbar;
        this.upload = uploadPermissions;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
