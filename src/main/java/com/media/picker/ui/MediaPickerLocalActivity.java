/*
 * Runs a local-only picker with one MediaPickerFragment in the content container and a toolbar and
 * bottom bar around it. Selection lives in the MediaSelection singleton, which onCreate empties
 * and then seeds with the paths in config.selectPath before attaching a SelectionCountUpdater.
 * countSuffix is built once from the config as a "/max" tail. Results from launched screens either
 * refresh the fragment or deliver a single-select pick through MediaPicker.callback, and the
 * screen closes only when finishPage is set. Pressing back delivers an empty list to the callback.
 */
package com.media.picker.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.media.picker.R;
import com.media.picker.bean.MediaLocalInfo;
import com.media.picker.common.MediaPickerConfig;

import app.media.CancelClickListener;
import app.media.ConfirmSelectionClickListener;
import app.media.FolderPopup;
import app.media.FolderPopupToggleListener;
import app.media.LocalPickerNoopClickListener;
import app.media.NetworkMonitor;
import app.orientation.OrientationActivity;
import app.media.PreviewSelectedClickListener;
import app.media.SelectionCountUpdater;

import picker.MediaPicker;

import selection.MediaSelection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MediaPickerLocalActivity extends OrientationActivity {
    public FragmentManager fragmentManager;
    public static final int DEFAULT_FLAG = 0;
    public MediaPickerFragment localFragment;
    public MediaPickerConfig config;
    public FolderPopup folderPopup;
    public AppCompatImageView backButton;
    public AppCompatTextView folderNameText;
    public AppCompatImageView moreIcon;
    public RelativeLayout bottomBar;
    public AppCompatTextView previewText;
    public AppCompatButton confirmButton;
    /**
     * Stays empty unless onCreate finds a limit. For example, isLimit true with selectMax 9 gives
     * "/9", while selectMax 0 or isLimit false keeps it empty.
     */
    public String countSuffix = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Transparent status bar with dark icons, content laid out behind it
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
        this.setContentView(R.layout.activity_media_picker_local);
        this.backButton = this.findViewById(R.id.back);
        this.folderNameText = this.findViewById(R.id.folder_name);
        this.moreIcon = this.findViewById(R.id.iv_more);
        this.bottomBar = this.findViewById(R.id.bottom);
        this.previewText = this.findViewById(R.id.preview);
        this.confirmButton = this.findViewById(R.id.confirm);

        // Setting a click listener makes the bar clickable, so taps on it are taken by the bar
        // rather than passed to the views beneath it.
        this.bottomBar.setOnClickListener(new LocalPickerNoopClickListener(this));

        if (this.fragmentManager == null) {
            this.fragmentManager = this.getSupportFragmentManager();
        }

        // After a recreation the manager has restored the fragment under its tag; it is kept.
        this.localFragment = (MediaPickerFragment) this.fragmentManager.findFragmentByTag("PickerLocalFragment");
        if (this.localFragment == null) {
            Bundle arguments = this.getIntent().getExtras();
            MediaPickerFragment fragment = new MediaPickerFragment();
            fragment.setArguments(arguments);
            this.localFragment = fragment;
        }
        // The handler refers to this activity, for a new or a restored fragment.
        this.localFragment.messageHandler = new MediaPickerLocalHandler(this);

        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        // The fragment is added only when the manager does not already hold it, so a restored
        // fragment is not added a second time under the same tag.
        if (!localFragment.isAdded()) {
            transaction.add(R.id.content, localFragment, "PickerLocalFragment");
        }
        transaction.commit();

        // The intent must carry a config under "config" with a non-null selectPath, because both
        // are dereferenced below without checks.
        this.config = this.getIntent().getParcelableExtra("config");
        if (this.config.isLimit && this.config.selectMax > 0) {
            countSuffix = "/" + this.config.selectMax;
        }

        NetworkMonitor.getInstance().registerNetworkCallback(this);
        MediaSelection.getInstance().clear();
        MediaSelection selection = MediaSelection.getInstance();
        List selectPath = this.config.selectPath;

        // Preselect the paths passed in through the config
        selection.list.clear();
        // Each path becomes a MediaLocalInfo with only path set. Because equality uses path alone,
        // that entry compares equal to any full item with the same path. For example, ["a.jpg",
        // "b.jpg"] gives two entries, and a path listed twice is added twice.
        Iterator iterator = selectPath.iterator();

        while (iterator.hasNext()) {
            String path = (String) iterator.next();
            MediaLocalInfo info = new MediaLocalInfo();
            info.path = path;
            selection.list.add(info);
        }

        // Attached after seeding, so the preselected entries are already in place when the
        // listener is set.
        MediaSelection.getInstance().listener = new SelectionCountUpdater(this);

        this.backButton.setOnClickListener(new CancelClickListener(this));

        this.moreIcon.setOnClickListener(new FolderPopupToggleListener(this));

        this.confirmButton.setOnClickListener(new ConfirmSelectionClickListener(this));

        this.previewText.setOnClickListener(new PreviewSelectedClickListener(this));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 8193 only reloads the fragment's list; the screen stays open.
        if (resultCode == 8193) {
            this.localFragment.refreshList();
        } else if (resultCode == 8192) {
            if (this.config.isSingleSelect) {
                MediaPicker.ResultCallback callback = MediaPicker.callback;
                if (callback != null) {
                    List<MediaLocalInfo> selected = MediaSelection.getInstance().getSelected();
                    callback.onMediaPicked(selected);
                }
            }

            // Unlike the two-source picker, this screen stays open after 8192 unless finishPage is
            // set.
            if (this.config.finishPage) {
                this.finish();
            }
        }

    }

    /**
     * On back, the picker closes and a registered callback receives an empty list.
     */
    @Override
    public void onBackPressed() {
        // The dispatcher runs first, so any registered back callback or the default finish happens
        // before the empty list is sent.
        getOnBackPressedDispatcher().onBackPressed();
        MediaPicker.ResultCallback callback = MediaPicker.callback;
        if (callback != null) {
            callback.onMediaPicked(new ArrayList<>());
        }
    }


}
