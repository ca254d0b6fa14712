/*
 * Tab selection listener whose three callbacks do nothing; the fragment passed to the constructor
 * is not kept.
 */
package app.media;

import com.google.android.material.tabs.TabLayout;

public class EmptyTabListener implements TabLayout.OnTabSelectedListener {
    public EmptyTabListener(PickerOnlineFragment fragment) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
