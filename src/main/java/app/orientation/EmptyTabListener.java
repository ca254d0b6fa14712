package app.orientation;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab callbacks are registered but intentionally do nothing.
 */
public class EmptyTabListener implements TabLayout.d_2 {
    public EmptyTabListener(PickerOnlineFragment fragment) {
    }

    @Override
    public void a(TabLayout.Tab tab) {
    }

    @Override
    public void b(TabLayout.Tab tab) {
    }

    @Override
    public void c(TabLayout.Tab tab) {
    }
}
