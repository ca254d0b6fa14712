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

import app.ui.UploadBinding;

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

/**
 * Screen for reporting an image: a description field, up to three attached pictures and a preview
 * of the reported wallpaper.
 */
public final class ImageReportView extends ActivityView {
    public UploadBinding binding;
    public final java.util.List<String> imagePaths = new ArrayList<>();
    /** The uploaded URL of each local path, so a report follows the strip after deletes and drags. */
    public final Map<String, String> uploadedUrls = new java.util.HashMap<>();
    /**
     * The dialog helper is created lazily on first use; if construction throws, the lazy holds
     * null and callers must handle that.
     */
    public final Lazy dialogLazy = LazyKt.lazy((Function0) new DialogFactory());
    public PermissionDialog permissionDialog;
    public final ArrayList<String> selectedPaths = new ArrayList<>();
    /** The description's one watcher, so a return to the screen does not add another. */
    public final ReportTextWatcher textWatcher = new ReportTextWatcher(this);

    public static final void dismissDialog(ImageReportView view) {
        Dialog dialog = view.getDialog();
        // Dismisses only a dialog that exists and is showing, so calling this twice is harmless.
        if (dialog != null && dialog.isShowing()) {
            Dialog dialog1 = view.getDialog();
            if (dialog1 != null) {
                dialog1.dismiss();
            }
        }
    }

    public static final void showDialog(ImageReportView view) {
        Dialog dialog = view.getDialog();
        // Shows only when not already showing, which avoids stacking repeated show() calls.
        if (dialog != null && !dialog.isShowing()) {
            SafeDialog baseDialog = view.getDialog();
            if (baseDialog != null) {
                baseDialog.show();
            }
        }
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        UploadBinding uploadBinding = binding;
        UploadBinding uploadBinding2 = null;
        if (uploadBinding == null) {
            // Every binding access throws here if createBinding has not run, so onStart depends on
            // binding being created first.
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            uploadBinding = null;
        }
        uploadBinding.toolbar.setBackVisible(true);
        UploadBinding uploadBinding3 = binding;
        if (uploadBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            uploadBinding3 = null;
        }
        uploadBinding3.toolbar.setTitle(2131624084);
        setupRecycler();
        UploadBinding uploadBinding4 = binding;
        if (uploadBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            uploadBinding4 = null;
        }
        // The counter shows the text's length of a 200 character limit (onStart runs again on each
        // return from the picker, with the text kept); ReportTextWatcher updates it as text changes.
        uploadBinding4.label.setText(StringResources.getFormattedString(2131624114, Integer.valueOf(uploadBinding4.descInput.length()), Integer.valueOf(200)));
        UploadBinding uploadBinding5 = binding;
        if (uploadBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            uploadBinding5 = null;
        }
        uploadBinding5.descInput.setMovementMethod(ScrollingMovementMethod.getInstance());
        UploadBinding uploadBinding6 = binding;
        if (uploadBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            uploadBinding6 = null;
        }
        // Lets the scrollable description field take touch scrolling from its scrolling parent.
        uploadBinding6.descInput.setOnTouchListener(ParentTouchInterceptor.INSTANCE);
        UploadBinding uploadBinding7 = binding;
        if (uploadBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            uploadBinding7 = null;
        }
        uploadBinding7.descInput.removeTextChangedListener(textWatcher);
        uploadBinding7.descInput.addTextChangedListener(textWatcher);
        UploadBinding uploadBinding8 = binding;
        if (uploadBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            uploadBinding8 = null;
        }
        ConstraintLayout constraintLayout = uploadBinding8.addImage;
        Intrinsics.checkNotNullExpressionValue((Object) constraintLayout, "mViewBinding.addImage");
        ViewClickUtils.setDebouncedOnClickListener(constraintLayout, 0L, new PermissionRequestClick(this), 1);
        UploadBinding uploadBinding9 = binding;
        if (uploadBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            uploadBinding9 = null;
        }
        AppCompatTextView appCompatTextView = uploadBinding9.upload;
        Intrinsics.checkNotNullExpressionValue((Object) appCompatTextView, "mViewBinding.upload");
        ViewClickUtils.setDebouncedOnClickListener(appCompatTextView, 0L, new ReportSubmitClick(this), 1);
        RequestManager with = Glide.with(getActivity());
        WallpaperBean reportBean = ImageReportActivity.reportBean;
        WallpaperBean.ImageInfoBean imageInfo = reportBean != null ? reportBean.getImageInfo() : null;
        // The preview falls back to the same resource for loading and error when the report bean
        // or its URL is missing.
        RequestBuilder request = (RequestBuilder) ((RequestBuilder) with.load(imageInfo != null ? imageInfo.getUrl() : null).placeholder(2131165401)).error(2131165401);
        UploadBinding uploadBinding10 = binding;
        if (uploadBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
        } else {
            uploadBinding2 = uploadBinding10;
        }
        request.into(uploadBinding2.avatar);
    }

    @Override
    public void showPermissionRationale(Map<String, Boolean> granted, Map<String, Boolean> rationale) {
        // The settings dialog appears only when storage permission needs a rationale; other denied
        // permissions get no prompt.
        if (rationale.containsKey("android.permission.READ_EXTERNAL_STORAGE")) {
            String title = StringResources.getStringRes(2131624126);
            String msg = StringResources.getStringRes(2131624125);
            // The dialog is built once and reused; title and message are reset on every show.
            if (permissionDialog == null) {
                PermissionDialog permissionDialog = new PermissionDialog(getActivity());
                permissionDialog.positiveText = StringResources.getStringRes(2131624148);
                permissionDialog.negativeText = StringResources.getStringRes(2131624142);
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
        // Caps the picker at the remaining slots: with one image already chosen the picker allows
        // two more. It reaches 0 once three are chosen.
        int maxCount = 3 - this.selectedPaths.size();
        MediaPicker.Builder builder = new MediaPicker.Builder();
        builder.context = getActivity();
        builder.enableCamera = false;
        builder.maxCount = maxCount;
        builder.enableCrop = false;
        builder.enableVideo = false;
        builder.enableCompress = true;
        builder.callback = new ResultReceiver(this);
        MediaPicker config = new MediaPicker(builder);
        config.config.isNeedPreview = true;
        Bundle bundle = new Bundle();
        bundle.putParcelable("config", config.config);
        // The custom picker clears its static selection state first so picks from an earlier
        // session do not carry over.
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
        // Inflates without a parent; the root is attached later by the activity.
        View root = LayoutInflater.from(getActivity()).inflate(2131427357, null, false);
        // i always holds the ID being looked up, so the exception below names the first required
        // view that is absent from the layout.
        int i = 2131230800;
        ConstraintLayout addImage = ViewBindings.findChildViewById(root, i);
        if (addImage != null) {
            i = 2131230859;
            CardView card = ViewBindings.findChildViewById(root, i);
            if (card != null) {
                i = 2131230869;
                AppCompatEditText emailInput = ViewBindings.findChildViewById(root, i);
                if (emailInput != null) {
                    i = 2131230870;
                    AppCompatTextView guide = ViewBindings.findChildViewById(root, i);
                    if (guide != null) {
                        i = 2131230871;
                        AppCompatTextView label = ViewBindings.findChildViewById(root, i);
                        if (label != null) {
                            i = 2131230890;
                            AppCompatEditText descInput = ViewBindings.findChildViewById(root, i);
                            if (descInput != null) {
                                i = 2131230971;
                                AppCompatTextView subTitle = ViewBindings.findChildViewById(root, i);
                                if (subTitle != null) {
                                    i = 2131230973;
                                    AppCompatTextView tipText = ViewBindings.findChildViewById(root, i);
                                    if (tipText != null) {
                                        i = 2131230988;
                                        AppCompatImageView close = ViewBindings.findChildViewById(root, i);
                                        if (close != null) {
                                            i = 2131230991;
                                            AppCompatImageView leftIcon1 = ViewBindings.findChildViewById(root, i);
                                            if (leftIcon1 != null) {
                                                i = 2131230992;
                                                AppCompatImageView leftIcon2 = ViewBindings.findChildViewById(root, i);
                                                if (leftIcon2 != null) {
                                                    i = 2131231120;
                                                    UploadPicRecyclerView recyclerView = ViewBindings.findChildViewById(root, i);
                                                    if (recyclerView != null) {
                                                        i = 2131231261;
                                                        AppCompatTextView submitTip = ViewBindings.findChildViewById(root, i);
                                                        if (submitTip != null) {
                                                            i = 2131231269;
                                                            ShapeableImageView tagIcon = ViewBindings.findChildViewById(root, i);
                                                            if (tagIcon != null) {
                                                                i = 2131231275;
                                                                AppToolbar toolbar = ViewBindings.findChildViewById(root, i);
                                                                if (toolbar != null) {
                                                                    i = 2131231299;
                                                                    AppCompatTextView tv = ViewBindings.findChildViewById(root, i);
                                                                    if (tv != null) {
                                                                        i = 2131231307;
                                                                        AppCompatTextView upload = ViewBindings.findChildViewById(root, i);
                                                                        if (upload != null) {
                                                                            this.binding = new UploadBinding((ConstraintLayout) root, addImage, card, emailInput, guide, label
                                                                                    , descInput, subTitle, tipText, close, leftIcon1, leftIcon2, recyclerView, submitTip,
                                                                                    tagIcon, toolbar, tv, upload);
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
        // Reached only when some child lookup returned null; the resource name is put into the
        // message to identify which view is missing.
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public final void setupRecycler() {
        UploadBinding uploadBinding = binding;
        if (uploadBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
            uploadBinding = null;
        }
        UploadPicRecyclerView uploadPicRecyclerView = uploadBinding.recyclerView;
        Intrinsics.checkNotNullExpressionValue((Object) uploadPicRecyclerView, "mViewBinding.recyclerView");
        // The recycler shares selectedPaths directly, so its add and remove changes are seen by
        // onPermissionsGranted's remaining-slot count.
        uploadPicRecyclerView.setupAdapter(this.selectedPaths, new ImageAddCallback(), new ImagePathCallback(), null);
    }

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


    public final LoadingDialog getDialog() {
        return (LoadingDialog) dialogLazy.getValue();
    }

}
