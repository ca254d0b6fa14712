/*
 * Handles the picker's source radio group: checking the local or online tab switches to that
 * fragment and shows or hides the toolbar's right area. Every listener in TabRegistry then gets
 * the checked id and tab index, so registered fragments can restore their selection.
 */
package app.media;

import android.view.View;
import android.widget.RadioGroup;

import callback.TabSelectListener;
import com.media.picker.R;
import com.media.picker.ui.MediaPickerActivity;
import manager.TabRegistry;

public class SourceTabCheckListener implements RadioGroup.OnCheckedChangeListener {

    public final MediaPickerActivity activity;

    public SourceTabCheckListener(MediaPickerActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Any other id keeps -1 and switches no fragment, but listeners are still told.
        int tabIndex = -1;

        if (checkedId == R.id.tab_local) {
            MediaPickerActivity.switchFragment(activity, MediaPickerActivity.localFragment);
            // The right area is shown only for the local tab.
            activity.toolbarRight.setVisibility(View.VISIBLE);
            tabIndex = 0;
        } else if (checkedId == R.id.tab_online) {
            activity.toolbarRight.setVisibility(View.GONE);
            MediaPickerActivity.switchFragment(activity, MediaPickerActivity.onlineFragment);
            tabIndex = 1;
        }

        TabRegistry registry = TabRegistry.getInstance();

        // Each registered listener is called once, in the registry's index order.
        for (int i = 0; i < registry.listeners.size(); i++) {
            TabSelectListener listener = registry.listeners.valueAt(i);
            listener.onTabSelected(checkedId, tabIndex);
        }
    }
}
