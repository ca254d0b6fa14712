/*
 * Supplies a ViewPager2 hosted inside a fragment with two pages: MineCollectFragment at position 0
 * and MineDownFragment at any other position.
 */
package app.mine.tabs;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.minecollect.MineCollectFragment;

import com.lemon.wallpaper.module.main.mine.download.MineDownFragment;

public final class MinePagerAdapter extends FragmentStateAdapter {
    public MinePagerAdapter(Fragment fragment) {
        // Using the host's child fragment manager and lifecycle ties the page fragments to the
        // host fragment rather than its activity.
        super(fragment.getChildFragmentManager(), fragment.getLifecycle());
    }

    // page count
    @Override
    public int getItemCount() {
        return 2;
    }

    // page fragment for the given position
    @Override
    public Fragment createFragment(int position) {
        // Any position other than 0 gets the second page; getItemCount limits positions to 0 and
        // 1.
        if (position == 0) {
            return new MineCollectFragment();
        }
        return new MineDownFragment();
    }
}
