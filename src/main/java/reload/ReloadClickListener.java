package reload;

import android.view.View;

import app.media.PickerGalleryFragment;

/**
 * Retry of the online gallery's network group: hides the group and asks for the page again.
 */
public final class ReloadClickListener implements View.OnClickListener {
    public final PickerGalleryFragment fragment;

    public ReloadClickListener(PickerGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The group stays hidden unless loadOnlineData shows it again.
        fragment.networkGroup.setVisibility(View.GONE);
        fragment.loadOnlineData();
    }
}
