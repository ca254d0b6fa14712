/*
 * Hosts a two-source media picker in which a local fragment and an online fragment share one
 * container. Both are added once and start hidden; switchFragment later hides every top-level
 * fragment and shows the chosen one. The two fragments live in static fields, so other classes
 * reach them without the activity, and onDestroy clears them. Selection state lives in the
 * MediaSelection singleton, which is emptied on each creation and reports changes through a
 * SelectionChangeListener bound to this screen. A result code of 8193 from a launched screen
 * refreshes both sources' lists, while 8192 delivers a single-select pick through
 * MediaPicker.callback and closes the screen.
 */
package com.media.picker.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.media.picker.R;
import com.media.picker.bean.MediaLocalInfo;
import com.media.picker.common.MediaPickerConfig;

import app.media.FolderPopup;
import app.media.NetworkMonitor;
import app.orientation.OrientationActivity;
import app.media.PickerBackClickListener;
import app.media.PickerConfirmClickListener;
import app.media.PickerFolderClickListener;
import app.media.PickerGalleryFragment;
import app.media.PickerOnlineFragment;
import app.media.SelectionChangeListener;
import app.media.SourceTabCheckListener;

import picker.MediaPicker;

import selection.MediaSelection;

import java.util.Iterator;
import java.util.List;

public class MediaPickerActivity extends OrientationActivity {
    /**
     * Static, so it outlives a single activity instance until onDestroy sets it to null; a later
     * onCreate reuses whatever is still held here.
     */
    public static PickerOnlineFragment onlineFragment;
    public static MediaPickerFragment localFragment;
    public FragmentManager fragmentManager;
    public MediaPickerConfig config;
    public FolderPopup folderPopup;
    public CardView toolbar;
    public AppCompatImageView backButton;
    public RadioGroup tabGroup;
    public LinearLayoutCompat toolbarRight;
    public AppCompatTextView folderNameText;
    public AppCompatImageView rightIcon;
    public RelativeLayout bottomBar;
    public AppCompatButton confirmButton;
    public AppCompatTextView selectCountText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Transparent status bar with dark icons, content laid out behind it
        Window window = this.getWindow();
        // The translucent flag is cleared so the status bar colour set below takes effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
        this.setContentView(R.layout.activity_media_picker);
        this.toolbar = this.findViewById(R.id.toolbar);
        this.backButton = this.findViewById(R.id.back);
        this.tabGroup = this.findViewById(R.id.tab_group);
        this.toolbarRight = this.findViewById(R.id.toolbar_right);
        this.folderNameText = this.findViewById(R.id.folder_name);
        this.rightIcon = this.findViewById(R.id.right_icon);
        this.bottomBar = this.findViewById(R.id.bottom);
        this.selectCountText = this.findViewById(R.id.select_count);
        this.confirmButton = this.findViewById(R.id.confirm);
        if (this.fragmentManager == null) {
            this.fragmentManager = this.getSupportFragmentManager();
        }

        // A fragment still held in the static field, or restored by the manager after a
        // recreation, is reused. Either way, it gets this intent's extras again.
        if (localFragment == null) {
            localFragment = (MediaPickerFragment) this.fragmentManager.findFragmentByTag("PickerLocalFragment");
        }
        if (localFragment == null) {
            Bundle arguments = this.getIntent().getExtras();
            MediaPickerFragment fragment = new MediaPickerFragment();
            fragment.setArguments(arguments);
            localFragment = fragment;
        }

        localFragment.setArguments(this.getIntent().getExtras());
        // The handler is replaced on every creation so that messages from the fragment reach this
        // instance.
        localFragment.messageHandler = new MediaPickerHandler(this);
        if (onlineFragment == null) {
            onlineFragment = (PickerOnlineFragment) this.fragmentManager.findFragmentByTag("PickerOnlineFragment");
        }
        if (onlineFragment == null) {
            Bundle arguments = this.getIntent().getExtras();
            PickerOnlineFragment fragment = new PickerOnlineFragment();
            fragment.setArguments(arguments);
            onlineFragment = fragment;
        }

        onlineFragment.setArguments(this.getIntent().getExtras());
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        // Both fragments are added together, so checking only the local one tells whether the pair
        // is already in the manager. After a recreation both come back already added and are only
        // hidden again.
        if (!localFragment.isAdded()) {
            transaction.add(R.id.content, localFragment, "PickerLocalFragment");
            transaction.add(R.id.content, onlineFragment, "PickerOnlineFragment");
        }
        // Both start hidden; this transaction shows neither of them.
        transaction.hide(localFragment);
        transaction.hide(onlineFragment);
        // commit only schedules the transaction, so the fragments are not yet attached while the
        // following lines run.
        transaction.commit();
        // onActivityResult dereferences this, so the launching intent must carry a config under
        // "config".
        this.config = this.getIntent().getParcelableExtra("config");
        NetworkMonitor.getInstance().registerNetworkCallback(this);
        // Emptied first so that a selection left in the singleton from an earlier picker does not
        // carry into this one.
        MediaSelection.getInstance().clear();
        MediaSelection.getInstance().listener = new SelectionChangeListener(this);
        // Listeners are attached before the check call, because RadioGroup.check fires the
        // checked-change listener, and that first check must reach SourceTabCheckListener.
        this.tabGroup.setOnCheckedChangeListener(new SourceTabCheckListener(this));
        this.backButton.setOnClickListener(new PickerBackClickListener(this));
        this.toolbarRight.setOnClickListener(new PickerFolderClickListener(this));
        this.confirmButton.setOnClickListener(new PickerConfirmClickListener(this));
        this.tabGroup.check(R.id.tab_local);
    }

    // Hides every attached fragment, then shows the given one
    public static void switchFragment(final MediaPickerActivity activity, final Fragment fragment) {
        FragmentManager manager = activity.fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // getFragments lists only this manager's top-level fragments, here the local and online
        // pair, so the online fragment's children are left alone.
        Iterator iterator = activity.fragmentManager.getFragments().iterator();

        while (iterator.hasNext()) {
            Fragment attached = (Fragment) iterator.next();
            transaction.hide(attached);
        }

        // For example, with both sources added, passing onlineFragment hides the local one and
        // leaves only the online one visible once the commit runs.
        transaction.show(fragment);
        transaction.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 8193 triggers a reload: the local list is rebuilt, and every child fragment of the
        // online page redraws through its adapter.
        if (resultCode == 8193) {
            localFragment.refreshList();
            Iterator iterator = onlineFragment.getChildFragmentManager().getFragments().iterator();

            while (iterator.hasNext()) {
                // Every child of onlineFragment must be a PickerGalleryFragment, since each one is
                // cast without a check.
                Object child = iterator.next();
                ((PickerGalleryFragment) child).adapter.notifyDataSetChanged();
            }
        } else if (resultCode == 8192) {
            // Only single-select mode hands the selection to the callback here; in multi-select
            // the screen closes without a callback from this method.
            if (this.config.isSingleSelect) {
                MediaPicker.ResultCallback callback = MediaPicker.callback;
                if (callback != null) {
                    List<MediaLocalInfo> selected = MediaSelection.getInstance().getSelected();
                    callback.onMediaPicked(selected);
                }
            }

            this.finish();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the statics drops fragments tied to this destroyed instance, so the next
        // onCreate looks them up by tag or builds new ones.
        onlineFragment = null;
        localFragment = null;
        // The selection stops reporting to this screen unless a newer one has taken it over.
        MediaSelection selection = MediaSelection.getInstance();
        if (selection.listener instanceof SelectionChangeListener && ((SelectionChangeListener) selection.listener).activity == this) {
            selection.listener = null;
        }
    }


}
