package app.orientation;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.media.picker.ui.PreviewImageActivity;
import manager.MediaSelection;
import util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a downloaded online image as a JPEG, adds it to the selection and returns it as result
 * code 8192.
 */
public class OnlineImageSaveTarget extends CustomTarget {
    public final PreviewImageActivity activity;

    public OnlineImageSaveTarget(PreviewImageActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {

        boolean saved = false;
        Bitmap bitmap = (Bitmap) resource;
        String imgPath = activity.onlineInfo.url;

        // Drops the query string first, so ".../b.jpg?x=1" becomes ".../b.jpg".
        if (imgPath.contains("?")) {
            imgPath = imgPath.substring(0, imgPath.lastIndexOf("?"));
        }

        // Keeps the last path segment, ".../b.jpg" giving "b.jpg".
        imgPath = imgPath.substring(imgPath.lastIndexOf("/") + 1);
        imgPath = FileUtils.joinPath(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator, imgPath);

        File file = new File(imgPath);
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

        if (bitmap == null) {
            file.delete();
        } else {
            // Any existing file with the same name is replaced.
            if (file.exists()) {
                file.delete();
            }

            FileOutputStream fos = null;

            try {
                fos = new FileOutputStream(file);
                // Quality 100 is the highest JPEG quality.
                saved = bitmap.compress(format, 100, fos);
                fos.flush();

                if (saved) {
                    imgPath = file.getAbsolutePath();
                }
            } catch (IOException e) {
                // A partially written file is removed on an I/O error.
                file.delete();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }

        // 维护选择列表数据
        activity.onlineInfo.url = file.getAbsolutePath();
        MediaSelection.getInstance().addOnline(activity.onlineInfo);

        Intent intent = new Intent();
        intent.putExtra("media_online", activity.onlineInfo);
        activity.setResult(8192, intent);
        activity.finish();
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
