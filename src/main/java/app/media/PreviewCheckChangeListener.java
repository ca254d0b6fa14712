/*
 * Reacts to the preview checkbox by toggling the previewed item in the shared MediaSelection: the
 * local item is used when there is one, otherwise the online item. isChecked is not read; whether
 * the item is already selected decides between remove and add. Adding is refused once the
 * selection holds selectMax items: the box is unchecked again and a toast names the limit.
 */
package app.media;

import android.widget.CompoundButton;
import android.widget.Toast;

import com.media.picker.R;
import com.media.picker.bean.MediaLocalInfo;
import com.media.picker.bean.MediaOnlineInfo;
import com.media.picker.ui.PreviewImageActivity;
import selection.MediaSelection;

public class PreviewCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final PreviewImageActivity activity;

    public PreviewCheckChangeListener(PreviewImageActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        MediaLocalInfo localInfo = activity.localInfo;

        if (localInfo != null) {

            if (MediaSelection.getInstance().isSelected(localInfo)) {
                MediaSelection.getInstance().remove(localInfo);
            } else {

                // Example: with selectMax 9 and nine items already selected, a tenth is refused.
                if (MediaSelection.getInstance().size() >= activity.config.selectMax) {

                    // Unchecking from code keeps the box in step with the refused add.
                    activity.checkBox.setChecked(false);
                    Toast.makeText(activity, activity.getString(R.string.string_alter_select_max, activity.config.selectMax), Toast.LENGTH_SHORT).show();
                } else {

                    MediaSelection.getInstance().add(localInfo);
                }
            }
        } else {

            // Only reached when there is no local item.
            MediaOnlineInfo onlineInfo = activity.onlineInfo;

            if (onlineInfo != null) {

                if (MediaSelection.getInstance().isSelected(onlineInfo)) {
                    MediaSelection.getInstance().remove(onlineInfo);
                } else {

                    // Same limit as for local items, counted over the whole shared selection.
                    if (MediaSelection.getInstance().size() >= activity.config.selectMax) {

                        activity.checkBox.setChecked(false);
                        Toast.makeText(activity, activity.getString(R.string.string_alter_select_max, activity.config.selectMax), Toast.LENGTH_SHORT).show();
                    } else {

                        MediaSelection.getInstance().add(onlineInfo);
                    }
                }
            }
        }
    }
}
