/*
 * When a popup of MediaPickerActivity is dismissed, this plays the anim_rotate_out_90 animation on
 * that activity's rightIcon.
 */
package app.media;

import android.view.animation.AnimationUtils;

import com.media.picker.R;
import com.media.picker.ui.MediaPickerActivity;

public class PickerDismissAnimator implements android.widget.PopupWindow.OnDismissListener {

    public final MediaPickerActivity activity;

    public PickerDismissAnimator(MediaPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.rightIcon.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_rotate_out_90));
    }
}
