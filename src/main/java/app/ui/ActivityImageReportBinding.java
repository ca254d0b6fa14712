/*
 * Holds the views of the image report layout for the report screen. The kept fields are final and
 * set only in the constructor, so they never change after binding, and getRoot hands back
 * rootView.
 */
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
public final class ActivityImageReportBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout addImage;

    @NonNull
    public final AppCompatEditText contact;

    @NonNull
    public final AppCompatEditText describe;

    @NonNull
    public final ShapeableImageView thumb;

    @NonNull
    public final AppCompatTextView textNum;

    @NonNull
    public final UploadPicRecyclerView recyclerView;

    @NonNull
    public final AppToolbar toolbar;

    @NonNull
    public final AppCompatTextView upload;

    /**
     * clUploadImg, contactAreTag, contactHint, imageAreTag, imageLimitHint, ivAdd, ivUploadImg,
     * ivUploadImgDel and tvAdd are accepted and dropped, so none of them can be reached through
     * this binding.
     */
    public ActivityImageReportBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout addImage,
            @NonNull CardView clUploadImg, @NonNull AppCompatEditText contact,
            @NonNull AppCompatTextView contactAreTag, @NonNull AppCompatTextView contactHint,
            @NonNull AppCompatEditText describe, @NonNull AppCompatTextView imageAreTag,
            @NonNull AppCompatTextView imageLimitHint, @NonNull AppCompatImageView ivAdd,
            @NonNull AppCompatImageView ivUploadImg, @NonNull AppCompatImageView ivUploadImgDel,
            @NonNull UploadPicRecyclerView recyclerView, @NonNull AppCompatTextView textNum,
            @NonNull ShapeableImageView thumb, @NonNull AppToolbar toolbar,
            @NonNull AppCompatTextView tvAdd, @NonNull AppCompatTextView upload) {
        // rootView and addImage are both ConstraintLayouts, so swapping the first two arguments
        // would still compile but bind the wrong views.
        this.rootView = rootView;
        // The arguments follow the layout's ids in alphabetical order.
        this.addImage = addImage;
        this.contact = contact;
        this.describe = describe;
        this.thumb = thumb;
        this.textNum = textNum;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.upload = upload;
    }

    /**
     * Returns the same object that was passed first to the constructor; no lookup is done.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
