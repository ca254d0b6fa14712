/*
 * Toggles the folder popup from the toolbar. A click while it is showing closes it; otherwise the
 * right icon starts its rotate animation, the popup is created once and kept on the activity, and
 * it is shown under the toolbar with a fresh folder-click listener and a PickerDismissAnimator as
 * dismiss listener.
 */
package app.media;

import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.media.picker.R;
import com.media.picker.ui.MediaPickerActivity;

public class PickerFolderClickListener implements View.OnClickListener {

    public final MediaPickerActivity activity;

    public PickerFolderClickListener(MediaPickerActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onClick(View view) {

        // Both a missing popup and a hidden one take the show branch.
        if (activity.folderPopup != null && activity.folderPopup.isShowing()) {

            if (activity.folderPopup != null) {
                activity.folderPopup.dismiss();
            }

        } else {

            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.anim_ratete_in_90);
            activity.rightIcon.startAnimation(animation);

            if (activity.folderPopup == null) {
                // Built once and reused by later clicks.
                activity.folderPopup = new FolderPopup(activity, null);
            }

            // Listeners are set again before each show, replacing those from the previous showing.
            activity.folderPopup.setOnFolderClickListener(new FolderSelectListener(activity));
            activity.folderPopup.setOnDismissListener(new PickerDismissAnimator(activity));
            activity.folderPopup.showAsDropDown(activity.toolbar, 0, 0, Gravity.BOTTOM);
        }
    }
}
