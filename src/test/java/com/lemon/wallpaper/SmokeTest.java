package com.lemon.wallpaper;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void resources() {
        Context c = RuntimeEnvironment.getApplication();
        assertEquals(0x7f0e0031, R.string.exit_should_click_again);
        assertEquals("Lemon Wallpaper", c.getString(R.string.app_name));
    }
}
