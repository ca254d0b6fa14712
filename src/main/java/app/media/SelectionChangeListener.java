/*
 * Selection callback for the picker activity: on every change it writes the selected count into
 * the count text, shows the bottom bar when something is selected in multi-select mode and hides
 * it when the selection becomes empty.
 */
package app.media;

import android.view.View;

import listener.SelectionCallback;
import com.media.picker.R;
import com.media.picker.ui.MediaPickerActivity;
import selection.MediaSelection;

public class SelectionChangeListener implements SelectionCallback {

    public final MediaPickerActivity activity;

    public SelectionChangeListener(MediaPickerActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onSelectionChanged() {

        int selectedCount = MediaSelection.getInstance().size();
        activity.selectCountText.setText(activity.getString(R.string.string_selected_count, selectedCount));

        if (MediaSelection.getInstance().size() > 0) {
            // In single-select mode this never shows the bar; it only hides it on an empty
            // selection.
            if (!activity.config.isSingleSelect) {
                activity.bottomBar.setVisibility(View.VISIBLE);
            }
        } else {
            activity.bottomBar.setVisibility(View.GONE);
        }
    }
}
