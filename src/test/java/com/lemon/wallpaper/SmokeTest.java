/*
 * Robolectric smoke tests that the app's compiled resources resolve as recorded: fixed ids for a
 * string, an anim and an attr, lookups by name that land on the same ids, a string value, an
 * animation's duration, a style item naming an anim, a theme colour reached through an attr, and a
 * dimension set as an app attribute in a compiled layout. Every check reads resources through the
 * test application's context.
 */
package com.lemon.wallpaper;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.view.animation.AnimationUtils;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void resources() {
        Context c = RuntimeEnvironment.getApplication();
        // Pins the generated id, so any shift in how ids are assigned fails here.
        assertEquals(0x7f0e0031, R.string.exit_should_click_again);
        assertEquals("Lemon Wallpaper", c.getString(R.string.app_name));
    }

    /** The packaged table carries the recorded anim (0x7f01) and attr (0x7f03) ids, though aapt wants attr first. */
    @Test
    public void animAndAttrIds() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        Resources r = c.getResources();
        assertEquals(0x7f01001f, R.anim.dialog_bottom_in);
        assertEquals(0x7f030436, R.attr.with_status_bar);
        // getIdentifier looks the name up in the packaged table, so these pass only when that
        // table maps each name to the same id that R holds.
        assertEquals(R.anim.dialog_bottom_in, r.getIdentifier("dialog_bottom_in", "anim", c.getPackageName()));
        assertEquals(R.attr.with_status_bar, r.getIdentifier("with_status_bar", "attr", c.getPackageName()));
        assertEquals(200, AnimationUtils.loadAnimation(c, R.anim.dialog_bottom_in).getDuration());
        // a style item naming an anim, and a theme item pointing at another attr that holds a color
        TypedArray style = c.obtainStyledAttributes(R.style.Animation_AppCompat_Dialog,
                new int[] {android.R.attr.windowEnterAnimation});
        assertEquals(R.anim.abc_popup_enter, style.getResourceId(0, 0));
        Resources.Theme theme = r.newTheme();
        theme.applyStyle(R.style.Theme_MaterialComponents_Light, true);
        // getColor falls back to 0 when the attribute does not resolve, so this value is only seen
        // once colorAccent resolves through the theme.
        assertEquals(0xff03dac6, theme.obtainStyledAttributes(new int[] {R.attr.colorAccent}).getColor(0, 0));
        // an app attribute set in a compiled layout
        XmlResourceParser layout = r.getLayout(R.layout.abc_action_menu_layout);
        // Steps the parser to the layout's root element, so that obtainStyledAttributes below
        // reads that element's attributes.
        while (layout.next() != XmlPullParser.START_TAG) {
        }
        TypedArray menu = theme.obtainStyledAttributes(layout, new int[] {R.attr.dividerPadding}, 0, 0);
        // 12 is the pixel size the test expects dividerPadding to resolve to.
        assertEquals(12, menu.getDimensionPixelSize(0, 0));
    }
}
