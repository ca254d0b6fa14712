/*
 * Robolectric tests of the wallpaper detail screen's actions against a local stub server:
 * collecting and un-collecting, downloading into the shared Pictures folder, the denied-permission
 * path to the app's settings, setting the lock or home wallpaper, and collecting after one of two
 * networks drops. Each test opens the first wallpaper of the stub's page 1 through DetailScreen
 * and clicks a button. It then polls the main looper with waitFor until the stub's records or the
 * latest toast show the outcome. Repeated clicks on the same button are spaced by just over a
 * second so that each one gets through.
 */
package com.lemon.wallpaper.detail;

import static com.lemon.wallpaper.detail.DetailScreen.idle;
import static com.lemon.wallpaper.detail.DetailScreen.open;
import static com.lemon.wallpaper.detail.DetailScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.lemon.wallpaper.R;
import com.lemon.wallpaper.module.detail.WallpaperDetailActivity;
import com.lemon.wallpaper.testing.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import query.MediaQuery;
import storage.StorageUtil;
import util.NetworkMonitor;

/**
 * NATIVE graphics gives real bitmap decoding and pixel values, which the download and wallpaper
 * checks read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetailActionsTest {
    /**
     * Granted up front where a test needs the download to go ahead, and reported denied in the
     * permission test.
     */
    private static final String[] STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    /**
     * The tests read the collects and downloads the stub has recorded, and stop it to make a call
     * fail.
     */
    @Rule
    public StubServerRule stub = new StubServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Waits until the pager's adapter has at least one item before returning, so that no test
     * clicks before the wallpaper list has arrived.
     */
    private WallpaperDetailActivity openFirst() throws Exception {
        WallpaperDetailActivity activity = open(0);
        ViewPager2 pager = activity.findViewById(R.id.wallpaperVp2);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getItemCount() > 0);
        return activity;
    }

    /** J7: collect then un-collect go to the stub; a failed call reports failure, not success. */
    @Test
    public void collectRoundTripAndFailure() throws Exception {
        WallpaperDetailActivity activity = openFirst();
        View collect = activity.findViewById(R.id.wallpaperDetailTvCollect);
        collect.performClick();
        // The first wallpaper of the stub's page carries id 101, so that is the id the collect
        // must record.
        waitFor(() -> stub.server().collected().contains(101L));
        waitFor(() -> "Added to your collection".equals(ShadowToast.getTextOfLatestToast()));

        Thread.sleep(1100); // the button takes one click a second
        collect.performClick();
        waitFor(() -> "Removed from your collection".equals(ShadowToast.getTextOfLatestToast()));
        // By the time the removal toast has shown, the stub's record must already be empty.
        assertTrue(stub.server().collected().isEmpty());

        // With the stub stopped the next collect fails, and the screen must show the failure
        // toast, not the success one.
        stub.stop();
        Thread.sleep(1100);
        collect.performClick();
        waitFor(() -> "Could not add it to your collection".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** J8: download saves the image through MediaStore where the picker's query finds it, and records it on the stub. */
    @Test
    public void downloadSavesAndRecords() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        WallpaperDetailActivity activity = openFirst();
        activity.findViewById(R.id.wallpaperDetailTvDownload).performClick();
        waitFor(() -> stub.server().downloaded().contains(101L));
        // Advances the main looper's clock by 600 ms so that posts delayed up to then run before
        // the toast is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("Saved to the gallery", ShadowToast.getTextOfLatestToast());
        // The saved file is expected as 101.png inside the directory StorageUtil returns.
        String path = StorageUtil.getDirectory() + "101.png";
        // The top-left pixel must carry the colour the stub serves for wallpaper 101.
        assertEquals(0xFF0D47A1, BitmapFactory.decodeFile(path).getPixel(0, 0));
        // Runs the picker's own query synchronously; its newest-first order puts the image saved
        // just now in the first row, and try-with-resources closes the cursor.
        try (Cursor images = new MediaQuery(app, null).loadInBackground()) {
            assertTrue(images.moveToFirst());
            assertEquals(path, images.getString(images.getColumnIndexOrThrow("_data")));
            assertEquals("image/png", images.getString(images.getColumnIndexOrThrow("mime_type")));
            // The bucket is StorageUtil.FOLDER, so the picker lists the saved image under the
            // app's folder.
            assertEquals("LemonWallpaper", images.getString(images.getColumnIndexOrThrow("bucket_display_name")));
        }

        Thread.sleep(1100);
        // A second download of the same wallpaper must be reported as already saved.
        activity.findViewById(R.id.wallpaperDetailTvDownload).performClick();
        idle();
        assertEquals("This wallpaper is already saved", ShadowToast.getTextOfLatestToast());
    }

    /** A denied storage permission shows the permission dialog, whose action opens the app's settings. */
    @Test
    public void deniedPermissionLeadsToSettings() throws Exception {
        WallpaperDetailActivity activity = openFirst();
        activity.findViewById(R.id.wallpaperDetailTvDownload).performClick();
        idle();
        // Takes the request code the screen used, so the denied result below answers that same
        // request.
        int request = shadowOf(activity).getLastRequestedPermission().requestCode;
        // -1 is PackageManager.PERMISSION_DENIED, given here for both storage permissions.
        activity.onRequestPermissionsResult(request, STORAGE, new int[]{-1, -1});
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's confirm button must start the system page that shows this app's details.
        dialog.findViewById(R.id.confirm).performClick();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    }

    /** J9: the chosen target gets the downloaded wallpaper, cropped to the screen, through WallpaperManager; an unreadable image fails. */
    @Test
    public void setWallpaperForTheChosenTarget() throws Exception {
        shadowOf(app).grantPermissions(STORAGE);
        WallpaperDetailActivity activity = openFirst();
        WallpaperManager manager = WallpaperManager.getInstance(app);
        // Only the lock screen is chosen, so the home-screen bitmap checked below must stay unset.
        chooseTarget(activity, R.id.settingLockScreen);
        waitFor(() -> "Wallpaper set".equals(ShadowToast.getTextOfLatestToast()));
        // the stub's colour for 101, give or take the rounding of the setter's scaling
        int pixel = shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK).getPixel(0, 0);
        assertTrue(Math.abs(Color.red(pixel) - 0x0D) + Math.abs(Color.green(pixel) - 0x47) + Math.abs(Color.blue(pixel) - 0xA1) <= 3);
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));

        // turned sideways, the same saved image is cropped anew for the wide screen
        RuntimeEnvironment.setQualifiers("+land");
        // Waits out the one-click-a-second limit before the set button is used again.
        Thread.sleep(1100);
        chooseTarget(activity, R.id.settingDesktop);
        waitFor(() -> shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        Bitmap turned = shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // A landscape crop must come out wider than it is tall.
        assertTrue(turned.getWidth() > turned.getHeight());

        // a saved file that is no image
        new File(StorageUtil.getDirectory()).mkdirs();
        // Writes plain text as 102.png in the save folder, then pages to the second wallpaper
        // without animation, so the setter meets a file it cannot decode and must show the failure
        // toast.
        try (FileOutputStream out = new FileOutputStream(StorageUtil.getDirectory() + "102.png")) {
            out.write("not an image".getBytes());
        }
        ((ViewPager2) activity.findViewById(R.id.wallpaperVp2)).setCurrentItem(1, false);
        Thread.sleep(1100);
        chooseTarget(activity, R.id.settingDesktop);
        waitFor(() -> "Could not set the wallpaper".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Opens the set-wallpaper sheet, finds it by tag among the detail fragment's child fragments,
     * and clicks the given target; each idle runs the work the previous click posted.
     */
    private static void chooseTarget(WallpaperDetailActivity activity, int option) {
        activity.findViewById(R.id.wallpaperDetailTvSetWallpaper).performClick();
        idle();
        Fragment detail = activity.getSupportFragmentManager().findFragmentById(R.id.activity_wallpaper_detail_fcv);
        DialogFragment sheet = (DialogFragment) detail.getChildFragmentManager().findFragmentByTag("WallpaperSetSelectDialog");
        sheet.getDialog().findViewById(option).performClick();
        idle();
    }

    /** J7 on Wi-Fi and cellular: when one of them drops, the other still carries the collect. */
    @Test
    public void collectGoesThroughTheNetworkThatStaysUp() throws Exception {
        // Drives NetworkMonitor's callback directly: two networks come up and then the first is
        // lost, which leaves the second as the only one still up.
        ConnectivityManager.NetworkCallback callback = NetworkMonitor.getInstance().networkCallback;
        Network wifi = ShadowNetwork.newInstance(1001);
        callback.onAvailable(wifi);
        callback.onAvailable(ShadowNetwork.newInstance(1002));
        callback.onLost(wifi);

        // The collect must still reach the stub over the remaining network.
        openFirst().findViewById(R.id.wallpaperDetailTvCollect).performClick();
        waitFor(() -> stub.server().collected().contains(101L));
    }
}
