/*
 * Pager page-change listener for the online fragment: on every page selection it walks all child
 * fragments and, for each single-select gallery with a remembered selectedPosition, reapplies that
 * position to its adapter. Scroll callbacks are ignored.
 */
package app.media;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class OnlinePageChangeListener implements ViewPager.OnPageChangeListener {

    public final PickerOnlineFragment fragment;

    public OnlinePageChangeListener(PickerOnlineFragment fragment) {

        this.fragment = fragment;

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {

        List<Fragment> fragments = fragment.getChildFragmentManager().getFragments();

        for (Fragment f : fragments) {
            // The cast requires every child fragment to be a PickerGalleryFragment, or it throws
            // ClassCastException.
            PickerGalleryFragment galleryFragment = (PickerGalleryFragment) f;
            // A negative position means nothing is picked on that page.
            if (galleryFragment.selectedPosition >= 0 && galleryFragment.config.isSingleSelect) {
                galleryFragment.adapter.setSelected(galleryFragment.selectedPosition);
            }
        }
    }
}
