/*
 * Tab listener that PickerOnlineFragment registers in TabRegistry: when the online source tab is
 * checked, it reapplies each single-select gallery page's remembered selectedPosition to its
 * adapter, as OnlinePageChangeListener does on page changes.
 */
package app.media;

import androidx.fragment.app.Fragment;

import callback.TabSelectListener;
import com.media.picker.R;

import java.util.List;

public class OnlineTabChangeListener implements TabSelectListener {

    public final PickerOnlineFragment fragment;

    public OnlineTabChangeListener(PickerOnlineFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(int checkedId, int tabIndex) {

        // Only the online tab id triggers the refresh; tabIndex is not read.
        if (checkedId == R.id.tab_online) {
            List<Fragment> fragments = fragment.getChildFragmentManager().getFragments();

            for (Fragment f : fragments) {
                // The cast requires every child fragment to be a PickerGalleryFragment.
                PickerGalleryFragment galleryFragment = (PickerGalleryFragment) f;
                if (galleryFragment.selectedPosition >= 0 && galleryFragment.config.isSingleSelect) {
                    galleryFragment.adapter.setSelected(galleryFragment.selectedPosition);
                }
            }
        }
    }
}
