/*
 * Toggles the folder drop-down on the local picker. A tap while the popup shows dismisses it.
 * Otherwise it rotates the more icon and creates the popup once, keeping it on the activity. It
 * then wires a fresh folder-select listener and dismiss animator and shows the popup below the
 * back button's parent view.
 */
package app.media;

import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.media.picker.R;
import com.media.picker.ui.MediaPickerLocalActivity;

public class FolderPopupToggleListener implements View.OnClickListener {
    public final MediaPickerLocalActivity activity;

    public FolderPopupToggleListener(MediaPickerLocalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.folderPopup != null && activity.folderPopup.isShowing()) {
            if (activity.folderPopup != null) {
                activity.folderPopup.dismiss();
            }
            return;
        }
        activity.moreIcon.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_ratete_in_90));
        if (activity.folderPopup == null) {
            activity.folderPopup = new FolderPopup(activity, null);
        }
        FolderPopup popup = activity.folderPopup;
        // A new listener is attached on every opening and shared by the popup and its adapter, so
        // both report a chosen folder through the same object.
        LocalFolderSelectListener folderSelectListener = new LocalFolderSelectListener(activity);
        popup.listener = folderSelectListener;
        popup.adapter.listener = folderSelectListener;
        popup.setOnDismissListener(new LocalPickerDismissAnimator(activity));
        activity.folderPopup.showAsDropDown((View) activity.backButton.getParent(), 0, 0, Gravity.BOTTOM);
    }
}
