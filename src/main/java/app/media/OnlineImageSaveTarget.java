/*
 * Glide target that writes a downloaded bitmap into the Pictures folder under the app's external
 * files directory, named after the last path segment of the URL with any query string cut off.
 * Which constructor was used decides where the result goes: exactly one of activity and fragment
 * is non-null. A null bitmap, a failed compress or an IO error all end in onLoadFailed, and only a
 * successful write rewrites info.url to the local file.
 */
package app.media;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.media.picker.bean.MediaOnlineInfo;
import com.media.picker.ui.PreviewImageActivity;
import selection.MediaSelection;
import util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a downloaded online image as a JPEG. From the preview it adds the item to the selection
 * and returns it as result code 8192; from the grid it marks the item downloaded.
 */
public class OnlineImageSaveTarget extends CustomTarget {
    public final PreviewImageActivity activity;
    public final PickerGalleryFragment fragment;
    public final MediaOnlineInfo info;
    /**
     * The activity itself, or the fragment's context; used only to find the external files
     * directory.
     */
    public final Context context;

    public OnlineImageSaveTarget(PreviewImageActivity activity) {

        this.activity = activity;
        this.fragment = null;
        // Read at construction, so the activity's onlineInfo must be set before the target is
        // built.
        this.info = activity.onlineInfo;
        this.context = activity;
    }

    public OnlineImageSaveTarget(PickerGalleryFragment fragment, MediaOnlineInfo info) {

        this.activity = null;
        this.fragment = fragment;
        this.info = info;
        // requireContext throws if the fragment is not attached, so this target must be built
        // while it is.
        this.context = fragment.requireContext();
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {

        boolean saved = false;
        // The cast relies on the request being built with asBitmap, as
        // PreviewDownloadClickListener does.
        Bitmap bitmap = (Bitmap) resource;
        String imgPath = info.url;

        // Example: ".../img/a.jpg?w=100" becomes ".../img/a.jpg", and the next step keeps "a.jpg"
        // as the file name.
        if (imgPath.contains("?")) {
            imgPath = imgPath.substring(0, imgPath.lastIndexOf("?"));
        }

        imgPath = imgPath.substring(imgPath.lastIndexOf("/") + 1);
        imgPath = FileUtil.joinPath(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator, imgPath);

        File file = new File(imgPath);
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

        // A null bitmap leaves saved false, so it ends as a failed download.
        if (bitmap == null) {
            file.delete();
        } else {
            // An older file with the same name is removed so the new image replaces it.
            if (file.exists()) {
                file.delete();
            }

            FileOutputStream fos = null;

            try {
                fos = new FileOutputStream(file);
                // Quality 100 is the highest JPEG setting; compress returns false when it cannot
                // write, and saved carries that to the check below.
                saved = bitmap.compress(format, 100, fos);
                fos.flush();

                if (saved) {
                    imgPath = file.getAbsolutePath();
                }
            } catch (IOException e) {
                // A partial file is removed when writing throws.
                file.delete();
                saved = false;
            } finally {
                // Closing in finally releases the stream even when compress or flush throws.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }

        // A failed write is a failed download: no missing file is handed on.
        if (!saved) {
            onLoadFailed(null);
            return;
        }

        // 维护选择列表数据
        info.url = file.getAbsolutePath();
        if (fragment != null) {
            // Grid path: mark the item downloaded and rebind, leaving the selection untouched.
            info.state = MediaOnlineInfo.DownloadState.Downloaded;
            fragment.adapter.notifyDataSetChanged();
            return;
        }
        // Preview path: the item joins the shared selection before the activity returns it.
        MediaSelection.getInstance().add(activity.onlineInfo);

        Intent intent = new Intent();
        intent.putExtra("media_online", activity.onlineInfo);
        activity.setResult(8192, intent);
        activity.finish();
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }

    /**
     * A failed download from the grid puts the item back in the cloud.
     */
    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        // For the preview path a failure changes nothing and the activity stays open.
        if (fragment != null) {
            info.state = MediaOnlineInfo.DownloadState.Cloud;
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
