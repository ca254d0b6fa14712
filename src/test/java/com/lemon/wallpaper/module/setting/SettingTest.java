/*
 * Exercises SettingActivity without a server. It checks the personalized-recommendations switch,
 * whose state shows as an icon resource and is kept in SharedPreferences through SpUtils. It also
 * checks the About Us and back buttons.
 */
package com.lemon.wallpaper.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.lemon.wallpaper.R;
import com.lemon.wallpaper.module.about.AboutUsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import util.SpUtils;

/** J15: the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    /**
     * Uses Robolectric's shadow to get the resource id the ImageView's drawable was made from, so
     * icons can be compared by id.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void recommendationsSwitchIsStoredAndShownByItsIcon() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ImageView switchIcon = activity.findViewById(R.id.settingIvSwitch);
        // With nothing stored, the switch starts on.
        assertEquals(R.drawable.ic_set_on, icon(switchIcon));

        switchIcon.performClick();
        // The default of true in this read means the check passes only if the click really stored
        // false.
        assertFalse(SpUtils.getInstance().sp.getBoolean("key_personalized_recommendations", true));
        assertEquals(R.drawable.ic_set_off, icon(switchIcon));

        // a new start shows the stored value
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // A second activity reads the stored value and starts with the off icon.
        assertEquals(R.drawable.ic_set_off, icon(again.findViewById(R.id.settingIvSwitch)));
    }

    @Test
    public void aboutUsOpensAndBackCloses() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // About Us starts AboutUsActivity.
        activity.findViewById(R.id.settingTvAboutUs).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), next.getComponent().getClassName());

        // The back icon finishes the settings screen.
        activity.findViewById(R.id.settingIvBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
