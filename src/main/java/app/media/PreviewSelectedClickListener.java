/*
 * Opens PreviewGalleryActivity for the current selection, or shows a "select at least one" toast
 * when MediaSelection is empty.
 */
package app.media;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.media.picker.R;
import com.media.picker.ui.MediaPickerLocalActivity;
import com.media.picker.ui.PreviewGalleryActivity;

import androidx.core.content.ContextCompat;
import selection.MediaSelection;

public class PreviewSelectedClickListener implements View.OnClickListener {
    public final MediaPickerLocalActivity activity;

    public PreviewSelectedClickListener(MediaPickerLocalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (MediaSelection.getInstance().size() != 0) {
            // The extras bundle stays empty, so no config or item is passed to the preview screen.
            Bundle options = new Bundle();
            Intent intent = new Intent(activity, PreviewGalleryActivity.class);
            intent.putExtras(options);
            ContextCompat.startActivity(activity, intent, null);
            // Returning here keeps the toast for the empty case only.
            return;
        }
        Toast.makeText(activity, R.string.alter_select_at_least_one, Toast.LENGTH_SHORT).show();
    }
}
