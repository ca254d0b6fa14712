/*
 * Runs on each selection change. It caches the selection size, asks the local fragment to refresh
 * its list, and updates the bottom bar. In multi-select with items selected, the confirm button
 * shows the count; with nothing selected, the bar is hidden.
 */
package app.media;

import android.view.View;

import com.media.picker.R;
import com.media.picker.ui.MediaPickerFragment;
import com.media.picker.ui.MediaPickerLocalActivity;

import listener.SelectionCallback;
import selection.MediaSelection;

public class SelectionCountUpdater implements SelectionCallback {
    public final MediaPickerLocalActivity activity;
    public int selectedCount;

    public SelectionCountUpdater(MediaPickerLocalActivity activity) {
        this.activity = activity;
        selectedCount = 0;
    }

    @Override
    public void onSelectionChanged() {
        selectedCount = MediaSelection.getInstance().size();
        // localFragment may be null; then only the bottom bar is updated.
        MediaPickerFragment fragment = activity.localFragment;
        if (fragment != null) {
            fragment.refreshList();
        }
        // In single select with items chosen, the bar and the button text are left as they are.
        if (MediaSelection.getInstance().size() > 0) {
            if (!activity.config.isSingleSelect) {
                activity.confirmButton.setText(activity.getString(R.string.string_confirm, selectedCount + activity.countSuffix));
                activity.bottomBar.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        activity.bottomBar.setVisibility(View.GONE);
    }
}
