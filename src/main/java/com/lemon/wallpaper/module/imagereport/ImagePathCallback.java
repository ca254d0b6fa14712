/*
 * Image-removal listener for the report screen's upload strip; onRemove takes no action.
 */
package com.lemon.wallpaper.module.imagereport;

import com.lemon.wallpaper.upload.UploadAdapter;

public final class ImagePathCallback implements UploadAdapter.ImageRemoveListener {
    @Override
    public void onRemove(String path) {
    }

}
