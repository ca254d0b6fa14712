/*
 * Full-screen preview of one media item passed in the intent, either local or online. onCreate
 * draws under a transparent status bar and reads the config and item extras. It shows a checkbox
 * for multi-select or a next button for single-select, sets the checkbox from MediaSelection, and
 * loads the image with Glide. Separate listener classes handle back, next and checkbox changes.
 * Pressing back sets result 8193 before the default back handling runs.
 */
package com.media.picker.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.media.picker.R;
import com.media.picker.bean.MediaLocalInfo;
import com.media.picker.bean.MediaOnlineInfo;
import com.media.picker.common.MediaPickerConfig;

import app.orientation.OrientationActivity;
import app.media.PreviewCheckChangeListener;
import app.media.PreviewConfirmClickListener;
import app.media.PreviewDownloadClickListener;
import selection.MediaSelection;
import app.image2.ImageTransform;

public class PreviewImageActivity extends OrientationActivity {
    public static final int INITIAL_FLAG = 0;
    public AppCompatImageView imageView;
    public AppCompatImageView backView;
    public AppCompatButton nextButton;
    public AppCompatCheckBox checkBox;
    public MediaLocalInfo localInfo = null;
    public MediaOnlineInfo onlineInfo = null;
    public MediaPickerConfig config;

    @Override
    public void onBackPressed() {
        // The result is set before back is dispatched, so the caller receives 8193 when the
        // activity finishes.
        this.setResult(8193);
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        // These window flags and UI visibility let the layout draw under a transparent status bar,
        // so the image shows through it.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
        this.setContentView(R.layout.activity_preview_image);
        this.imageView = this.findViewById(R.id.image);
        this.backView = this.findViewById(R.id.back);
        this.nextButton = this.findViewById(R.id.next);
        this.checkBox = this.findViewById(R.id.checkbox);
        this.backView.setOnClickListener(new PreviewConfirmClickListener(this));
        this.nextButton.setOnClickListener(new PreviewDownloadClickListener(this));
        // The "config" extra must be present, because config is read below without a null check.
        config = this.getIntent().getParcelableExtra("config");
        localInfo = this.getIntent().getParcelableExtra("media_local");
        onlineInfo = this.getIntent().getParcelableExtra("media_online");
        // In single mode the checkbox is hidden and the next button shown, otherwise the reverse.
        if (this.config.isSingleSelect) {
            this.checkBox.setVisibility(View.GONE);
            this.nextButton.setVisibility(View.VISIBLE);
        } else {
            this.checkBox.setVisibility(View.VISIBLE);
            this.nextButton.setVisibility(View.GONE);
        }

        // A local item takes priority when both extras are present. With neither extra, the
        // checkbox keeps its default state and no image is loaded.
        if (this.localInfo != null) {
            this.checkBox.setChecked(MediaSelection.getInstance().isSelected(this.localInfo));
        } else if (this.onlineInfo != null) {
            this.checkBox.setChecked(MediaSelection.getInstance().isSelected(this.onlineInfo));
        }

        // The listener is attached after setChecked, so restoring the saved selection does not
        // fire it.
        this.checkBox.setOnCheckedChangeListener(new PreviewCheckChangeListener(this));
        RequestBuilder<Bitmap> request = null;
        RequestBuilder<Bitmap> builder;
        if (this.localInfo != null) {
            // On Android 10 and later the content URI is used when it is present, which suits
            // scoped storage. Otherwise the file path is loaded.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && this.localInfo.contentUri != null) {
                builder = Glide.with(this).asBitmap().load(this.localInfo.contentUri);
            } else {
                builder = Glide.with(this).asBitmap().load(this.localInfo.path);
            }

            request = builder;
        } else if (this.onlineInfo != null) {
            // The preUrl image, with ImageTransform applied, is used as Glide's thumbnail and
            // shows until the url image has loaded.
            RequestBuilder<Bitmap> thumbnail = Glide.with(this).asBitmap().load(this.onlineInfo.preUrl).transform(new ImageTransform());
            builder = Glide.with(this).asBitmap().load(this.onlineInfo.url);
            request = builder.thumbnail(thumbnail);
        }

        if (request != null) {
            // ImageTransform is added to the main request only when isPreviewFullScreen is set.
            // The online thumbnail above always has it.
            if (this.config.isPreviewFullScreen) {
                request.transform(new ImageTransform()).into(this.imageView);
            } else {
                request.into(this.imageView);
            }
        }

    }
}
