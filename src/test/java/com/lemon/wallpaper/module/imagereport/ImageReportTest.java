/*
 * Drives ImageReportActivity for a wallpaper given in the static reportBean and reads its form
 * through ImageReportView's binding. The checks cover toasts, the permission dialog, the upload
 * strip, and the reports and uploads that the rule's stub server records. Each test calls open
 * first: it sets reportBean before building the activity and fills the controller, activity and
 * view fields the rest of the test uses. click clears the shared ClickTimestamps cache before each
 * click. await mixes looper idles with real sleeps, because uploads and submits are waited on, not
 * run on demand.
 */
package com.lemon.wallpaper.module.imagereport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lemon.wallpaper.bean.WallpaperBean;
import com.lemon.wallpaper.testing.StubServerRule;
import com.media.picker.LocalPickerTest;
import com.media.picker.R;
import com.lemon.wallpaper.upload.UploadAdapter;
import com.lemon.wallpaper.upload.UploadPicRecyclerView;
import com.media.picker.bean.MediaLocalInfo;
import com.media.picker.ui.MediaPickerActivity;

import callback.ResultReceiver;

import dialog.PermissionDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import widget.ClickTimestamps;

/**
 * J11: the report form opened for a wallpaper, its checks, and a report with an image picked,
 * uploaded and submitted to the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageReportTest {
    /**
     * server() gives the uploads and reports the asserts read, and baseUrl() builds the image URL
     * in open.
     */
    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * Set by open; null until it runs.
     */
    private ActivityController<ImageReportActivity> controller;
    private ImageReportActivity activity;
    private ImageReportView view;

    private void open() {
        // reportBean is static and is assigned before setup builds the activity; its id 7 is what
        // the submitted report's imageId is checked against.
        ImageReportActivity.reportBean = new Gson().fromJson(
                "{\"imageInfo\":{\"id\":7,\"url\":\"" + stub.baseUrl() + "images/7.png\"}}", WallpaperBean.class);
        controller = Robolectric.buildActivity(ImageReportActivity.class).setup();
        activity = controller.get();
        view = (ImageReportView) activity.getActivityView();
    }

    /** One click, past the debounce of the click before it. */
    private static void click(View v) {
        // The cache is shared static state, so clearing it also drops timestamps left by earlier
        // tests.
        ClickTimestamps.cache.clear();
        v.performClick();
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 10 ms, about 5 seconds, then it gives up quietly; the caller's
        // next assert is what fails on a timeout.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A last idle runs whatever the final round posted, even once the condition is true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void descriptionAndContactAreChecked() {
        open();
        assertEquals("0/200", view.binding.textNum.getText().toString());
        click(view.binding.upload);
        // An empty description is rejected first, before the contact is looked at.
        assertEquals("Please describe the problem", ShadowToast.getTextOfLatestToast());

        // pasting past the limit keeps the first 200 characters
        view.binding.describe.setText(String.join("", Collections.nCopies(250, "a")));
        // 250 characters set at once are cut to 200, and the counter follows with "200/200".
        assertEquals(200, view.binding.describe.getText().length());
        assertEquals("200/200", view.binding.textNum.getText().toString());
        // back from another screen (the picker), the counter still counts the text that stays
        controller.pause().stop().restart().start().resume();
        assertEquals("200/200", view.binding.textNum.getText().toString());

        view.binding.contact.setText("not a contact");
        click(view.binding.upload);
        assertEquals("Please enter a valid phone number, e-mail or account ID", ShadowToast.getTextOfLatestToast());
        // The bad contact stops the submit: the stub records no report and the screen stays open.
        assertTrue(stub.server().reports().isEmpty());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void deniedStoragePermissionShowsTheSettingsDialog() {
        open();
        // Without granted storage permissions, addImage asks for them instead of opening the
        // picker.
        click(view.binding.addImage);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Every entry in the result is denied, which should bring up the dialog asking for
        // settings.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionDialog);
        assertTrue(dialog.isShowing());
        assertEquals("Storage permission needed", ((PermissionDialog) dialog).titleText);
    }

    @Test
    public void reportFollowsTheStripAfterDragAndDelete() throws Exception {
        open();
        java.util.List<MediaLocalInfo> picked = new java.util.ArrayList<>();
        for (String name : new String[] {"a.png", "b.png", "c.png"}) {
            MediaLocalInfo info = new MediaLocalInfo();
            // Three real images are inserted so their paths exist on the device before they are
            // handed over as picked.
            info.path = LocalPickerTest.insertImage("Pictures/", name);
            picked.add(info);
        }
        // Feeding the picked list to ResultReceiver skips the picker screen and starts the
        // uploads.
        new ResultReceiver(view).onMediaPicked(picked);
        await(() -> view.imagePaths.size() == 3);
        // Copied now, in picked order a, b, c, so the expected report can name each upload after
        // the strip is reordered.
        java.util.List<String> urls = new java.util.ArrayList<>(view.imagePaths);
        UploadPicRecyclerView strip = view.binding.recyclerView;
        // Measuring and laying out the strip by hand creates the view holders for positions 0 to 2
        // that the move and delete need.
        strip.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 1080, 300);
        // dragging the first cell onto the last shifts the others forward
        assertTrue(strip.new SwipeCallback().onMove(strip, strip.findViewHolderForAdapterPosition(0),
                strip.findViewHolderForAdapterPosition(2)));
        // Moving a from 0 to 2 leaves b, c, a.
        assertEquals(java.util.Arrays.asList(picked.get(1).path, picked.get(2).path, picked.get(0).path), view.selectedPaths);
        // Laid out again so the view holders match the reordered positions before position 1 (c)
        // is deleted.
        strip.layout(0, 0, 1080, 300);
        ((UploadAdapter.ImageViewHolder) strip.findViewHolderForAdapterPosition(1)).deleteView.performClick();
        assertEquals(java.util.Arrays.asList(picked.get(1).path, picked.get(0).path), view.selectedPaths);
        assertEquals(2, strip.getAdapter().getItemCount());

        // the report carries the uploads of the strip as it now stands
        view.binding.describe.setText("Not mine");
        click(view.binding.upload);
        await(() -> !stub.server().reports().isEmpty());
        // The strip ends as b, a, so the report's imageUrls must be urls 1 then 0.
        assertEquals(new Gson().toJsonTree(java.util.Arrays.asList(urls.get(1), urls.get(0))),
                stub.server().reports().get(0).getAsJsonArray("imageUrls"));
    }

    @Test
    public void pickedImageIsUploadedAndTheReportSubmitted() throws Exception {
        String path = LocalPickerTest.insertImage("Pictures/", "proof.png");
        // Granting both permissions first lets addImage open the picker at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open();

        // "add image" opens the picker; one local image is checked and confirmed
        click(view.binding.addImage);
        shadowOf(Looper.getMainLooper()).idle();
        // The started intent must target MediaPickerActivity; the picker is then built from that
        // same intent.
        Intent pickerIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaPickerActivity.class.getName(), pickerIntent.getComponent().getClassName());
        MediaPickerActivity picker = Robolectric.buildActivity(MediaPickerActivity.class, pickerIntent).setup().get();
        RecyclerView grid = MediaPickerActivity.localFragment.recyclerView;
        // The grid shows only the one image inserted above.
        await(() -> grid.getAdapter().getItemCount() == 1);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        // Checking position 0 and confirming returns the single path to the report screen and
        // finishes the picker.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkbox).performClick();
        picker.confirmButton.performClick();
        assertTrue(picker.isFinishing());

        // the image is uploaded to the stub and shown in the strip
        await(() -> !view.imagePaths.isEmpty());
        assertEquals(Collections.singletonList(path), view.selectedPaths);
        assertEquals(1, view.binding.recyclerView.getAdapter().getItemCount());
        assertEquals(1, stub.server().uploads().size());
        // The upload URL is one the stub hands out, under its uploads/ path.
        assertTrue(view.imagePaths.get(0).startsWith(stub.baseUrl() + "uploads/"));
        assertEquals("Images uploaded", ShadowToast.getTextOfLatestToast());

        view.binding.describe.setText("This is my photo");
        view.binding.contact.setText("me@example.com");
        click(view.binding.upload);
        await(() -> !stub.server().reports().isEmpty());
        // The activity only finishes after the report reaches the stub, so both waits are needed
        // before the fields are read.
        await(activity::isFinishing);
        JsonObject report = stub.server().reports().get(0);
        assertEquals("7", report.get("imageId").getAsString());
        assertEquals("This is my photo", report.get("reportReason").getAsString());
        assertEquals("me@example.com", report.get("contactWay").getAsString());
        // The report sends the uploaded URL, not the local path.
        assertEquals(view.imagePaths.get(0), report.getAsJsonArray("imageUrls").get(0).getAsString());
        assertEquals("Report submitted, thank you", ShadowToast.getTextOfLatestToast());
    }
}
