/*
 * Pages through media in a ViewPager2 under a title that reads position over the MediaSelection
 * size, such as "2/5". A PreviewPreDrawListener attached in onCreate runs once the pager has been
 * laid out. onConfigurationChanged registers a one-shot pre-draw listener that stores the pager's
 * new size in the adapter and then redraws it.
 */
package com.media.picker.ui;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import com.media.picker.R;

import app.media.grid.PreviewImageAdapter;

import app.orientation.OrientationActivity;
import app.media.PreviewBackClickListener;
import app.media.PreviewPreDrawListener;

import selection.MediaSelection;

public class PreviewGalleryActivity extends OrientationActivity {
    public AppCompatImageView backButton;
    public AppCompatTextView titleText;
    public ViewPager2 viewPager;
    public PreviewImageAdapter galleryAdapter;
    public static final int DEFAULT_FLAG = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Transparent status bar with dark icons, content laid out behind it
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
        this.setContentView(R.layout.activity_preview_gallery);
        this.backButton = this.findViewById(R.id.back);
        this.titleText = this.findViewById(R.id.title);
        this.viewPager = this.findViewById(R.id.view_pager);

        this.viewPager.getViewTreeObserver().addOnPreDrawListener(new PreviewPreDrawListener(this));

        this.backButton.setOnClickListener(new PreviewBackClickListener(this));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Android calls this only for changes the activity declares it handles itself; otherwise
        // the activity is recreated and onCreate runs instead. galleryAdapter must already be set
        // by then, because the listener below uses it.
        super.onConfigurationChanged(newConfig);
        // Once the pager is laid out again, pass its new size to the adapter and redraw
        this.viewPager.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed first so it runs for a single frame and does not fire again on every
                // later draw.
                viewPager.getViewTreeObserver().removeOnPreDrawListener(this);
                // A zero width or height means the pager has no size yet. In that case the adapter
                // keeps its previous size but is still redrawn.
                if (viewPager.getWidth() > 0 && viewPager.getHeight() > 0) {
                    galleryAdapter.screenWidth = viewPager.getWidth();
                    galleryAdapter.screenHeight = viewPager.getHeight();
                }
                galleryAdapter.notifyDataSetChanged();
                // Returning false cancels this draw, so the frame is drawn again with the
                // refreshed pages.
                return false;
            }
        });
    }

    public static void updatePageIndicator(final PreviewGalleryActivity activity, final int pageIndex) {
        // pageIndex is shown as given; for example, 2 with five selected items reads "2/5".
        activity.titleText.setText(pageIndex + "/" + MediaSelection.getInstance().size());
    }


}
