/*
 * Registered as a tab listener for the local picker fragment: when the local tab is checked in
 * single-select mode, it reapplies the fragment's remembered selectedIndex to its adapter so the
 * picked item shows as selected again.
 */
package app.media;

import callback.TabSelectListener;
import com.media.picker.R;
import com.media.picker.ui.MediaPickerFragment;

public class LocalTabChangeListener implements TabSelectListener {

    public final MediaPickerFragment picker;

    public LocalTabChangeListener(MediaPickerFragment fragment) {

        this.picker = fragment;
    }

    @Override
    public void onTabSelected(int checkedId, int tabIndex) {

        // An index of -1 means nothing is picked, and other tab ids are ignored.
        if (checkedId == R.id.tab_local && picker.config.isSingleSelect && picker.selectedIndex > -1) {
            picker.mediaAdapter.setSelected(picker.selectedIndex);
        }
    }
}
