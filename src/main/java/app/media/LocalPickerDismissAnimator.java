/*
 * When the popup it listens to closes, plays anim_rotate_out_90 on the activity's more icon. The
 * animation is loaded again from resources on each dismissal.
 */
package app.media;

import android.view.animation.AnimationUtils;

import com.media.picker.R;
import com.media.picker.ui.MediaPickerLocalActivity;

public class LocalPickerDismissAnimator implements android.widget.PopupWindow.OnDismissListener {
    public final MediaPickerLocalActivity activity;

    public LocalPickerDismissAnimator(MediaPickerLocalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.moreIcon.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_rotate_out_90));
    }
}
