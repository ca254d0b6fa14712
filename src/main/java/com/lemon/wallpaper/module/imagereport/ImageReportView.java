/*
 * Drives the image-report screen. createBinding inflates the layout and fills binding. onStart
 * needs that binding to set up the toolbar, the upload strip, the description box with its
 * 200-character counter, the add-image and submit clicks, and the thumbnail of
 * ImageReportActivity.reportBean. showPermissionRationale and onPermissionsGranted handle the
 * storage permission. A reusable PermissionDialog offers the app settings, and a granted
 * permission opens a media picker limited to three images in total, minus those already in
 * selectedPaths. A lazily built LoadingDialog backs the static showDialog and dismissDialog
 * helpers.
 */
package com.lemon.wallpaper.module.imagereport;

import widget.ViewClickUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.imageview.ShapeableImageView;
import com.lemon.wallpaper.R;
import com.lemon.wallpaper.base.ActivityView;
import com.lemon.wallpaper.bean.WallpaperBean;
import com.lemon.wallpaper.upload.UploadPicRecyclerView;
import com.lemon.wallpaper.widget.AppToolbar;
import com.media.picker.ui.MediaPickerActivity;
import com.media.picker.ui.MediaPickerLocalActivity;

import app.imagereport.ui.OpenAppSettingsAction;
import app.imagereport.ui.ParentTouchInterceptor;
import app.imagereport.ui.PermissionRequestClick;
import app.imagereport.ui.ReportSubmitClick;
import app.imagereport.ui.ReportTextWatcher;

import app.base.SafeDialog;

import app.ui.ActivityImageReportBinding;

import picker.MediaPicker;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import callback.ResultReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import dialog.LoadingDialog;
import dialog.PermissionDialog;

import kotlin.Lazy;
import kotlin.LazyKt;

import util.StringResources;

public final class ImageReportView extends ActivityView {
    /**
     * Set only by createBinding. Each reader below throws through a null check, so no other method
     * may run before createBinding.
     */
    public ActivityImageReportBinding binding;
    public final java.util.List<String> imagePaths = new ArrayList<>();
    /** The uploaded URL of each local path, so a report follows the strip after deletes and drags. */
    public final Map<String, String> uploadedUrls = new java.util.HashMap<>();
    /**
     * Built on the first getDialog call. The factory may yield null, and that null is kept as the
     * value, so the dialog helpers must allow for it.
     */
    public final Lazy dialogLazy = LazyKt.lazy((Function0) new DialogFactory());
    /**
     * Created on the first storage rationale and reused afterwards, with its title and message set
     * again each time.
     */
    public PermissionDialog permissionDialog;
    /**
     * Local paths of the chosen images. setupRecycler hands this same list to the upload strip,
     * and onPermissionsGranted sizes the next pick from it.
     */
    public final ArrayList<String> selectedPaths = new ArrayList<>();
    /** The description's one watcher, so a return to the screen does not add another. */
    public final ReportTextWatcher textWatcher = new ReportTextWatcher(this);

    /**
     * Dismisses the loading dialog only when it exists and is showing; both getDialog calls return
     * the one cached instance.
     */
    public static final void dismissDialog(ImageReportView view) {
        Dialog dialog = view.getDialog();
        if (dialog != null && dialog.isShowing()) {
            Dialog dialog1 = view.getDialog();
            if (dialog1 != null) {
                dialog1.dismiss();
            }
        }
    }

    /**
     * Shows the loading dialog unless it is missing or already visible, so repeated calls do not
     * show an open dialog again.
     */
    public static final void showDialog(ImageReportView view) {
        Dialog dialog = view.getDialog();
        if (dialog != null && !dialog.isShowing()) {
            SafeDialog baseDialog = view.getDialog();
            if (baseDialog != null) {
                baseDialog.show();
            }
        }
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        // Each block below re-reads binding and throws Kotlin's uninitialized-property exception
        // when it is null, so onStart needs createBinding to have run first.
        ActivityImageReportBinding reportBinding = binding;
        ActivityImageReportBinding reportBinding2 = null;
        if (reportBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            reportBinding = null;
        }
        reportBinding.toolbar.setBackVisible(true);
        ActivityImageReportBinding reportBinding3 = binding;
        if (reportBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            reportBinding3 = null;
        }
        reportBinding3.toolbar.setTitle(R.string.str_image_report);
        // Runs on every start, handing the upload strip the current selectedPaths again with fresh
        // callbacks.
        setupRecycler();
        ActivityImageReportBinding reportBinding4 = binding;
        if (reportBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            reportBinding4 = null;
        }
        // The counter shows the text's length of a 200 character limit (onStart runs again on each
        // return from the picker, with the text kept); ReportTextWatcher updates it as text changes.
        reportBinding4.textNum.setText(StringResources.getFormattedString(R.string.string_input_text_max, Integer.valueOf(reportBinding4.describe.length()), Integer.valueOf(200)));
        ActivityImageReportBinding reportBinding5 = binding;
        if (reportBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            reportBinding5 = null;
        }
        // The scrolling movement method lets the description box scroll its own text when it grows
        // past the visible lines.
        reportBinding5.describe.setMovementMethod(ScrollingMovementMethod.getInstance());
        ActivityImageReportBinding reportBinding6 = binding;
        if (reportBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            reportBinding6 = null;
        }
        reportBinding6.describe.setOnTouchListener(ParentTouchInterceptor.INSTANCE);
        ActivityImageReportBinding reportBinding7 = binding;
        if (reportBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            reportBinding7 = null;
        }
        reportBinding7.describe.removeTextChangedListener(textWatcher);
        reportBinding7.describe.addTextChangedListener(textWatcher);
        ActivityImageReportBinding reportBinding8 = binding;
        if (reportBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            reportBinding8 = null;
        }
        ConstraintLayout constraintLayout = reportBinding8.addImage;
        Intrinsics.checkNotNullExpressionValue((Object) constraintLayout, "mViewBinding.addImage");
        // The add-image area and the submit button get debounced click handlers built around this
        // view.
        ViewClickUtils.setDebouncedOnClickListener(constraintLayout, 0L, new PermissionRequestClick(this), 1);
        ActivityImageReportBinding reportBinding9 = binding;
        if (reportBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            reportBinding9 = null;
        }
        AppCompatTextView appCompatTextView = reportBinding9.upload;
        Intrinsics.checkNotNullExpressionValue((Object) appCompatTextView, "mViewBinding.upload");
        ViewClickUtils.setDebouncedOnClickListener(appCompatTextView, 0L, new ReportSubmitClick(this), 1);
        // Thumbnail of the wallpaper being reported. A null reportBean or image info gives Glide a
        // null URL. placeholder_color_02 serves as both placeholder and error drawable, so a
        // missing or failed image looks like one still loading.
        RequestManager with = Glide.with(getActivity());
        WallpaperBean reportBean = ImageReportActivity.reportBean;
        WallpaperBean.ImageInfoBean imageInfo = reportBean != null ? reportBean.getImageInfo() : null;
        RequestBuilder request = (RequestBuilder) ((RequestBuilder) with.load(imageInfo != null ? imageInfo.getUrl() : null).placeholder(R.drawable.placeholder_color_02)).error(R.drawable.placeholder_color_02);
        ActivityImageReportBinding reportBinding10 = binding;
        if (reportBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        } else {
            reportBinding2 = reportBinding10;
        }
        // reportBinding2 is assigned only when binding is non-null; the null path has already
        // thrown.
        request.into(reportBinding2.thumb);
    }

    @Override
    public void showPermissionRationale(Map<String, Boolean> granted, Map<String, Boolean> rationale) {
        // Only a rationale entry for READ_EXTERNAL_STORAGE brings up the dialog, whatever its
        // Boolean value; other entries, and the granted map, are not consulted.
        if (rationale.containsKey("android.permission.READ_EXTERNAL_STORAGE")) {
            String title = StringResources.getStringRes(R.string.string_please_open_storage_permission_title);
            String msg = StringResources.getStringRes(R.string.string_please_open_storage_permission);
            // Built once: the positive button is the "think about it later" choice, and the
            // negative one opens app settings through OpenAppSettingsAction.
            if (permissionDialog == null) {
                PermissionDialog permissionDialog = new PermissionDialog(getActivity());
                permissionDialog.positiveText = StringResources.getStringRes(R.string.string_think_about_later);
                permissionDialog.negativeText = StringResources.getStringRes(R.string.string_setting_now);
                permissionDialog.onNegativeClick = OpenAppSettingsAction.INSTANCE;
                this.permissionDialog = permissionDialog;
            }
            PermissionDialog permissionDialog2 = this.permissionDialog;
            if (permissionDialog2 != null) {
                permissionDialog2.setTitleText(title);
                permissionDialog2.setMessageText(msg);
                permissionDialog2.show();
            }
        }
    }

    @Override
    public void onPermissionsGranted(Map<String, Boolean> granted) {
        // Three images in total. With one path already selected, maxCount is 3 - 1 = 2; with three
        // selected it is 0, which is passed to the picker unchanged.
        int maxCount = 3 - this.selectedPaths.size();
        MediaPicker.Builder builder = new MediaPicker.Builder();
        builder.context = getActivity();
        builder.enableCamera = false;
        builder.maxCount = maxCount;
        builder.enableCrop = false;
        builder.enableVideo = false;
        builder.enableCompress = true;
        // The picker is launched with startActivity rather than for a result, so this
        // ResultReceiver on the view is the return path set up here for chosen images.
        builder.callback = new ResultReceiver(this);
        MediaPicker config = new MediaPicker(builder);
        // Set on the built config before it is put in the bundle, so the flag travels to the
        // picker with the rest.
        config.config.isNeedPreview = true;
        Bundle bundle = new Bundle();
        bundle.putParcelable("config", config.config);
        // isNeedOnline chooses the full picker activity, whose static fragment references are
        // reset before launch; otherwise the local-only picker opens with the same extras.
        if (config.config.isNeedOnline) {
            Context context = config.context;
            MediaPickerActivity.localFragment = null;
            MediaPickerActivity.onlineFragment = null;
            Intent intent = new Intent(context, MediaPickerActivity.class);
            intent.putExtras(bundle);
            ContextCompat.startActivity(context, intent, null);
            return;
        }
        Context context2 = config.context;
        int requestCode = MediaPickerLocalActivity.DEFAULT_FLAG;
        Intent intent2 = new Intent(context2, MediaPickerLocalActivity.class);
        intent2.putExtras(bundle);
        ContextCompat.startActivity(context2, intent2, null);
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, Bundle savedInstanceState) {
        // Inflates from the activity's context with no parent, without using the passed inflater
        // or savedInstanceState, then finds each required child in turn.
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.activity_image_report, null, false);
        // i always holds the id currently being looked up, so when a lookup returns null the
        // nested checks fall through and the error below names that id.
        int i = R.id.add_image;
        ConstraintLayout addImage = ViewBindings.findChildViewById(root, i);
        if (addImage != null) {
            i = R.id.cl_upload_img;
            CardView clUploadImg = ViewBindings.findChildViewById(root, i);
            if (clUploadImg != null) {
                i = R.id.contact;
                AppCompatEditText contact = ViewBindings.findChildViewById(root, i);
                if (contact != null) {
                    i = R.id.contact_are_tag;
                    AppCompatTextView contactAreTag = ViewBindings.findChildViewById(root, i);
                    if (contactAreTag != null) {
                        i = R.id.contact_hint;
                        AppCompatTextView contactHint = ViewBindings.findChildViewById(root, i);
                        if (contactHint != null) {
                            i = R.id.describe;
                            AppCompatEditText describe = ViewBindings.findChildViewById(root, i);
                            if (describe != null) {
                                i = R.id.image_are_tag;
                                AppCompatTextView imageAreTag = ViewBindings.findChildViewById(root, i);
                                if (imageAreTag != null) {
                                    i = R.id.image_limit_hint;
                                    AppCompatTextView imageLimitHint = ViewBindings.findChildViewById(root, i);
                                    if (imageLimitHint != null) {
                                        i = R.id.iv_add;
                                        AppCompatImageView ivAdd = ViewBindings.findChildViewById(root, i);
                                        if (ivAdd != null) {
                                            i = R.id.iv_upload_img;
                                            AppCompatImageView ivUploadImg = ViewBindings.findChildViewById(root, i);
                                            if (ivUploadImg != null) {
                                                i = R.id.iv_upload_img_del;
                                                AppCompatImageView ivUploadImgDel = ViewBindings.findChildViewById(root, i);
                                                if (ivUploadImgDel != null) {
                                                    i = R.id.recycler_view;
                                                    UploadPicRecyclerView recyclerView = ViewBindings.findChildViewById(root, i);
                                                    if (recyclerView != null) {
                                                        i = R.id.text_num;
                                                        AppCompatTextView textNum = ViewBindings.findChildViewById(root, i);
                                                        if (textNum != null) {
                                                            i = R.id.thumb;
                                                            ShapeableImageView thumb = ViewBindings.findChildViewById(root, i);
                                                            if (thumb != null) {
                                                                i = R.id.toolbar;
                                                                AppToolbar toolbar = ViewBindings.findChildViewById(root, i);
                                                                if (toolbar != null) {
                                                                    i = R.id.tv_add;
                                                                    AppCompatTextView tvAdd = ViewBindings.findChildViewById(root, i);
                                                                    if (tvAdd != null) {
                                                                        i = R.id.upload;
                                                                        AppCompatTextView upload = ViewBindings.findChildViewById(root, i);
                                                                        if (upload != null) {
                                                                            // Every required view was found; the binding goes
                                                                            // into the field that onStart and setupRecycler
                                                                            // read.
                                                                            this.binding = new ActivityImageReportBinding((ConstraintLayout) root, addImage, clUploadImg, contact, contactAreTag, contactHint
                                                                                    , describe, imageAreTag, imageLimitHint, ivAdd, ivUploadImg, ivUploadImgDel, recyclerView, textNum,
                                                                                    thumb, toolbar, tvAdd, upload);
                                                                            return this.binding;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if R.id.contact is absent, i still equals R.id.contact here, and the exception
        // message ends with that id's resource name.
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public final void setupRecycler() {
        ActivityImageReportBinding reportBinding = binding;
        if (reportBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            reportBinding = null;
        }
        UploadPicRecyclerView uploadPicRecyclerView = reportBinding.recyclerView;
        Intrinsics.checkNotNullExpressionValue((Object) uploadPicRecyclerView, "mViewBinding.recyclerView");
        // The strip receives selectedPaths itself, not a copy, along with new add and remove
        // callbacks on each call; the fourth argument is null.
        uploadPicRecyclerView.setupAdapter(this.selectedPaths, new ImageAddCallback(), new ImagePathCallback(), null);
    }

    /**
     * Initializer for dialogLazy. It returns a LoadingDialog for the activity, or null if
     * construction throws, so a failure leaves the screen without a loading dialog rather than
     * crashing it.
     */
    public final class DialogFactory extends Lambda<LoadingDialog> implements Function0<LoadingDialog> {
        public DialogFactory() {
            super(0);
        }

        @Override
        public final LoadingDialog invoke() {
            try {
                return new LoadingDialog(ImageReportView.this.getActivity());
            } catch (Exception e) {
                return null;
            }
        }
    }


    /**
     * Returns the cached lazy value, creating it on the first call; the result may be null.
     */
    public final LoadingDialog getDialog() {
        return (LoadingDialog) dialogLazy.getValue();
    }

}
