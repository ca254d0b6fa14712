/*
 * Covers SplashActivity's privacy gate and its delayed launch of MainActivity. The flag
 * "key_is_agree_privacy", read through SpUtils, is the state shared across these tests. When it is
 * unset, a PrivacyDialog shows: agreeing stores true and opens the main screen, while rejecting
 * leaves the flag unset and starts nothing. When it is true, no dialog shows and the main screen
 * opens after two seconds of looper time, and only once even across a stop and restart.
 */
package com.lemon.wallpaper.module.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.lemon.wallpaper.R;
import com.lemon.wallpaper.module.main.MainActivity;

import java.time.Duration;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import util.SpUtils;

/**
 * J1: the start through SplashActivity and its privacy gate.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Reads the stored flag; false when nothing has been stored.
     */
    private static boolean agreed() {
        return SpUtils.getInstance().sp.getBoolean("key_is_agree_privacy", false);
    }

    @Test
    public void firstStartShowsPrivacyDialogAndAgreeOpensMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A first start, with no flag stored, shows the PrivacyDialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog);
        assertTrue(dialog.isShowing());

        // Agreeing closes the dialog, stores true, starts MainActivity and finishes the splash.
        dialog.findViewById(R.id.agree).performClick();

        assertFalse(dialog.isShowing());
        assertTrue(agreed());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void rejectClosesDialogAndStays() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();

        dialog.findViewById(R.id.reject).performClick();
        // Three seconds of looper time after the reject show that no delayed launch was scheduled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertFalse(dialog.isShowing());
        assertFalse(agreed());
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void agreedStartOpensMainAfterTwoSeconds() {
        // With the flag already stored, the splash skips the dialog.
        SpUtils.getInstance().sp.edit().putBoolean("key_is_agree_privacy", true).apply();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());

        // At 1.9 s nothing has started; 200 ms more, 2.1 s in all, passes the two-second delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void leavingAndReturningDuringTheWaitOpensMainOnce() {
        SpUtils.getInstance().sp.edit().putBoolean("key_is_agree_privacy", true).apply();
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // The activity leaves and returns one second into the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        controller.pause().stop().restart().start().resume();

        // Three more seconds covers the delay whether it kept running or restarted; the second
        // read being null shows MainActivity started exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
