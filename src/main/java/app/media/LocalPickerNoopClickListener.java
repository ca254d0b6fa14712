/*
 * A click listener for the local picker that ignores its activity and does nothing when a view
 * using it is tapped.
 */
package app.media;

import android.view.View;

import com.media.picker.ui.MediaPickerLocalActivity;

public class LocalPickerNoopClickListener implements View.OnClickListener {
    public LocalPickerNoopClickListener(MediaPickerLocalActivity activity) {}

    @Override
    public void onClick(View v) {}
}
