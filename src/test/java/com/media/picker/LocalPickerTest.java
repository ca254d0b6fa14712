/*
 * Robolectric tests that drive the local picker activity over three PNG images inserted into the
 * media store before each test. openPicker builds a MediaPicker config whose callback appends to
 * results, starts the activity with that config, and polls the main looper until the grid holds
 * three items. Each test then clicks grid cells, the folder popup listener and the bottom buttons,
 * and checks the callback's lists, the toasts and the intents the activity starts. The lists
 * results and paths are per-instance state shared by setup, the callback and the assertions.
 * cell() lays the grid out before it looks up a view holder.
 */
package com.media.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.media.picker.bean.MediaLocalInfo;
import com.media.picker.bean.PickerFolder;
import com.media.picker.ui.MediaPickerActivity;
import com.media.picker.ui.MediaPickerLocalActivity;
import com.media.picker.ui.PreviewGalleryActivity;
import com.media.picker.ui.PreviewImageActivity;
import com.lemon.wallpaper.testing.StubServerRule;

import app.media.grid.MediaAdapter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import picker.MediaPicker;
import selection.MediaSelection;

/**
 * J12: the local picker over real MediaStore rows, opened through the picker's entry point.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalPickerTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * Each callback call appends one list of picked media. The cancel test expects one empty list
     * when the picker is left through its back button.
     */
    private final List<List<MediaLocalInfo>> results = new ArrayList<>();
    /**
     * The _data paths of the inserted images, in insertion order. Picked paths are checked only
     * for membership, so the tests do not depend on grid order.
     */
    private final List<String> paths = new ArrayList<>();
    /**
     * Kept so the recreate test can recreate the activity that openPicker started.
     */
    private ActivityController<MediaPickerLocalActivity> controller;

    /**
     * Two images under Pictures/ and one under DCIM/ give the counts the folder test expects: all
     * 3, Pictures 2 and DCIM 1.
     */
    @Before
    public void insertImages() throws Exception {
        paths.add(insertImage("Pictures/", "beach.png"));
        paths.add(insertImage("Pictures/", "sea.png"));
        paths.add(insertImage("DCIM/", "cat.png"));
    }

    /** A MediaStore row whose solid-colour PNG is written through the media store; returns its _data path. */
    public static String insertImage(String relativePath, String name) throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath);
        // The returned uri names the new row; the PNG is then written through it.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            Bitmap image = Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888);
            // The red channel is the name length times 20: "beach.png" (9 characters) gives 180,
            // and "sea.png" and "cat.png" (7 each) both give 140. No assertion reads the colour.
            image.eraseColor(Color.rgb(name.length() * 20, 120, 200));
            // PNG is lossless, so Android ignores the quality value of 100.
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The single row is read back by its uri, so the path is the one the store assigned and
        // not one built here.
        try (Cursor cursor = resolver.query(uri, new String[] {MediaStore.Images.Media.DATA}, null, null, null)) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    /** Opens the local picker the way the entry point hands it its config, and waits for the grid. */
    private MediaPickerLocalActivity openPicker(int maxCount) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MediaPicker.Builder builder = new MediaPicker.Builder();
        builder.context = app;
        builder.maxCount = maxCount;
        builder.callback = results::add;
        MediaPicker config = new MediaPicker(builder);
        Bundle bundle = new Bundle();
        bundle.putParcelable("config", config.config);
        Intent intent = new Intent(app, MediaPickerLocalActivity.class).putExtras(bundle);
        // setup() runs create, start, post-create, resume and visible, so the grid's views exist
        // before polling begins.
        controller = Robolectric.buildActivity(MediaPickerLocalActivity.class, intent).setup();
        return awaitGrid(controller.get());
    }

    /**
     * Polls at most 200 times, idling the main looper and then sleeping 10 ms, which is about 2 s.
     * The real sleep gives loading work off the main thread time to post. On timeout it returns
     * anyway, so the caller's assertEquals(3, ...) reports the failure.
     */
    private static MediaPickerLocalActivity awaitGrid(MediaPickerLocalActivity activity) throws Exception {
        // The 3 is the number of images inserted by insertImages.
        for (int i = 0; i < 200 && (activity.localFragment.mediaAdapter.getItemCount() < 3); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A last idle runs anything posted after the final check.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The view with the given id in the grid's cell at position, the grid laid out on a phone's screen. */
    static View cell(RecyclerView grid, int position, int id) {
        // The grid is measured and laid out again on each call, so its holders match the adapter
        // after a folder filter or a selection change.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        // findViewHolderForAdapterPosition gives null for a position with no bound holder, so a
        // position that was not laid out throws a NullPointerException here.
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void foldersSelectionUpToMaxAndConfirm() throws Exception {
        // A limit of 2 with three images lets the third check test the limit.
        MediaPickerLocalActivity activity = openPicker(2);
        MediaAdapter grid = activity.localFragment.mediaAdapter;
        assertEquals(3, grid.getItemCount());
        // a cell draws its image, read through the media store
        ImageView thumbnail = (ImageView) cell(activity.localFragment.recyclerView, 0, R.id.image);
        // Waits up to 300 × 10 ms for the thumbnail to load asynchronously into a BitmapDrawable.
        for (int i = 0; i < 300 && !(thumbnail.getDrawable() instanceof BitmapDrawable); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(thumbnail.getDrawable() instanceof BitmapDrawable);

        // the "all" folder first, then one per bucket
        List<PickerFolder> folders = activity.folderPopup.folders;
        assertEquals(3, folders.size());
        assertEquals("All images", folders.get(0).folderName);
        assertEquals(3, folders.get(0).itemCount);
        assertEquals("Pictures", folders.get(1).folderName);
        assertEquals(2, folders.get(1).itemCount);
        // The DCIM count is not asserted here; filtering to that folder below shows it holds 1.
        assertEquals("DCIM", folders.get(2).folderName);

        // a folder from the popup filters the grid and names it in the title
        activity.moreIcon.performClick();
        // The popup's listener is called directly with a folder and its index, rather than
        // clicking a row in the popup.
        activity.folderPopup.listener.onFolderClick(folders.get(2), 2);
        assertEquals(1, grid.getItemCount());
        assertEquals("DCIM", activity.folderNameText.getText().toString());
        activity.moreIcon.performClick();
        // Choosing index 0, the "all" folder, restores all three cells.
        activity.folderPopup.listener.onFolderClick(folders.get(0), 0);
        assertEquals(3, grid.getItemCount());

        // up to two: the third check is refused with the limit's toast
        cell(activity.localFragment.recyclerView, 0, R.id.checkbox).performClick();
        cell(activity.localFragment.recyclerView, 1, R.id.checkbox).performClick();
        // This is the third check with the limit at 2. Only the toast, the bar and the "(2)" count
        // below show that it was refused.
        cell(activity.localFragment.recyclerView, 2, R.id.checkbox).performClick();
        assertEquals("You can select up to 2 images", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.bottomBar.getVisibility());
        assertEquals("Confirm (2)", activity.confirmButton.getText().toString());

        // The callback fires once with the two checked images, whose paths must be among those
        // inserted.
        activity.confirmButton.performClick();
        assertEquals(1, results.size());
        List<String> picked = new ArrayList<>();
        for (MediaLocalInfo info : results.get(0)) {
            picked.add(info.path);
        }
        assertEquals(2, picked.size());
        assertTrue(paths.containsAll(picked));
    }

    @Test
    public void aRecreatedPickerKeepsOneFragmentPerTab() throws Exception {
        openPicker(2);
        // After recreation, exactly one fragment may sit in the content container, and the
        // reloaded grid and popup must show the same three images and three folders.
        MediaPickerLocalActivity local = awaitGrid(controller.recreate().get());
        assertEquals(1, inContent(local));
        assertEquals(3, local.localFragment.mediaAdapter.getItemCount());
        assertEquals(3, local.folderPopup.folders.size());

        // These are static fields, so they outlive each activity and each test. They are reset
        // before MediaPickerActivity starts, as OnlinePickerTest does.
        MediaPickerActivity.localFragment = null;
        MediaPickerActivity.onlineFragment = null;
        // All of the local picker's extras are copied, so the "config" parcelable is carried over.
        Intent intent = new Intent(local, MediaPickerActivity.class).putExtras(local.getIntent());
        // setup() and then recreate() in one chain; the recreated activity must hold two fragments
        // in its content container.
        MediaPickerActivity both = Robolectric.buildActivity(MediaPickerActivity.class, intent).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, inContent(both));
    }

    /** How many fragments the screen's content container holds. */
    private static long inContent(FragmentActivity activity) {
        // A fragment added to a container reports that container's id from getId(), so fragments
        // in other containers are not counted.
        return activity.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.content).count();
    }

    @Test
    public void previewOneOrTheSelectionAndCancelHandsBackNothing() throws Exception {
        // A limit of 3 keeps the two selections below from reaching the limit.
        MediaPickerLocalActivity activity = openPicker(3);
        // with nothing selected, preview only hints
        activity.previewText.performClick();
        assertEquals("Select at least one image", ShadowToast.getTextOfLatestToast());

        // Tapping the image, not its checkbox, starts PreviewImageActivity for a result, with the
        // item under the extra "media_local".
        cell(activity.localFragment.recyclerView, 0, R.id.image).performClick();
        Intent one = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PreviewImageActivity.class.getName(), one.getComponent().getClassName());
        MediaLocalInfo previewed = one.getParcelableExtra("media_local");
        assertTrue(paths.contains(previewed.path));
        // its check selects it; back reports 8193 so the grid redraws
        PreviewImageActivity preview = Robolectric.buildActivity(PreviewImageActivity.class, one).setup().get();
        preview.checkBox.performClick();
        // MediaSelection is a singleton, so a check made in the preview is seen by the grid and by
        // the later gallery preview.
        assertTrue(MediaSelection.getInstance().isSelected(previewed));
        preview.onBackPressed();
        assertEquals(8193, shadowOf(preview).getResultCode());

        // The previewed image and this one make a selection of two, which the gallery shows as 2
        // pages, starting at "1/2".
        cell(activity.localFragment.recyclerView, 1, R.id.checkbox).performClick();
        activity.previewText.performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        PreviewGalleryActivity pager = Robolectric.buildActivity(PreviewGalleryActivity.class, gallery).setup().get();
        // The pager is measured at the phone size and given a pre-draw pass, without a layout,
        // before its page count and title are read.
        pager.viewPager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pager.viewPager.getViewTreeObserver().dispatchOnPreDraw();
        assertEquals(2, pager.galleryAdapter.getItemCount());
        assertEquals("1/2", pager.titleText.getText().toString());

        // Although two images are selected, the back button hands the callback an empty list and
        // finishes the picker.
        activity.backButton.performClick();
        assertEquals(1, results.size());
        assertEquals(0, results.get(0).size());
        assertTrue(activity.isFinishing());
    }
}
