package com.lemon.wallpaper.module.main;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Shows a tab fragment in an activity and waits for the stub server's answers on the main looper. */
final class TabHost {
    private TabHost() {
    }

    static <T extends Fragment> T show(T fragment) {
        // A bare AppCompatActivity hosts the fragment. commitNow makes sure the fragment's view
        // exists when this returns.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (calls, images and pages arrive off it). */
    static void waitUntil(String what, BooleanSupplier condition) {
        // The deadline is 15 s on System.nanoTime, which keeps moving even if the wall clock is
        // changed.
        long end = System.nanoTime() + 15_000_000_000L;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.nanoTime() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                // The sleep gives background threads real time to post their results before the
                // next idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }
}
