/*
 * Download button in the image preview. An online item still in the Cloud state is loaded as a
 * bitmap by Glide into an OnlineImageSaveTarget, which saves it and finishes the activity; online
 * items in other states are ignored. With no online item, the activity finishes at once with
 * result 8192 and no data.
 */
package app.media;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.media.picker.bean.MediaOnlineInfo;
import com.media.picker.ui.PreviewImageActivity;

public class PreviewDownloadClickListener implements View.OnClickListener {

    public final PreviewImageActivity activity;

    public PreviewDownloadClickListener(PreviewImageActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onClick(View view) {

        if (activity.onlineInfo != null) {

            if (activity.onlineInfo.state == MediaOnlineInfo.DownloadState.Cloud) {

                // asBitmap is required because the target casts the loaded resource to Bitmap.
                RequestBuilder<Bitmap> request = Glide.with(activity)
                        .asBitmap()
                        .load(activity.onlineInfo.url);
                request.into(new OnlineImageSaveTarget(activity));
            }
        } else {

            activity.setResult(8192);
            activity.finish();
        }
    }
}
