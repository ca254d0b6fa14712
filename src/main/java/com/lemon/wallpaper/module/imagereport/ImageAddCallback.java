/*
 * Empty UploadDataSource that setupRecycler passes to the report screen's upload strip.
 */
package com.lemon.wallpaper.module.imagereport;

import com.lemon.wallpaper.upload.UploadAdapter;

public final class ImageAddCallback implements UploadAdapter.UploadDataSource {
}
