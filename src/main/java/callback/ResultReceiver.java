/*
 * onItemClick records the tapped online item on the gallery fragment and opens it unless it is
 * already selected. onMediaPicked turns each picked local item into a file path and appends it to
 * the report view's selectedPaths. It then rebuilds the report's list and starts an upload
 * coroutine in the activity's lifecycle scope.
 */
package callback;

import android.content.ContentUris;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.lifecycle.LifecycleOwnerKt;

import app.base.BaseActivity;
import app.imagereport.ui.UploadImageCoroutine;
import app.media.CategoryAdapter;
import app.media.PickerGalleryFragment;
import app.media.PickerOnlineFragment;

import com.lemon.wallpaper.module.imagereport.ImageReportView;
import com.media.picker.bean.MediaLocalInfo;
import com.media.picker.bean.MediaOnlineInfo;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import listener.ItemClickListener;

import picker.MediaPicker;

import widget.FilePathResolver;

import java.util.List;

/**
 * The media-picker kinds of inputcontent.MultiCallback (5: the report's picked images, 7: an
 * online gallery's item taps, 8: the category popup's owner), kept apart so the picker and the
 * report do not depend on the screens MultiCallback serves. The constructor's owner type fixes
 * kind, and each callback casts target to the type it expects.
 */
public final class ResultReceiver implements MediaPicker.ResultCallback, ItemClickListener,
        CategoryAdapter.OnCategorySelectListener {
    /* Selects which callback this instance serves; set by the constructor for the owner's type. */
    public final int kind;
    /**
     * Cast to PickerGalleryFragment in onItemClick and to ImageReportView in onMediaPicked;
     * calling a method on an instance of another kind throws ClassCastException.
     */
    public final Object target;

    @Override
    public void onItemClick(Object data, int position, boolean selected) {
        PickerGalleryFragment galleryFragment = (PickerGalleryFragment) this.target;
        MediaOnlineInfo mediaOnlineInfo = (MediaOnlineInfo) data;
        // Both positions and the current item are set before the selected check, so tapping an
        // already selected item updates them but does not reopen it.
        galleryFragment.selectedPosition = position;
        galleryFragment.clickedPosition = position;
        galleryFragment.currentOnlineInfo = mediaOnlineInfo;
        if (mediaOnlineInfo.selected) {
            return;
        }
        galleryFragment.openOnlineItem();
    }

    @Override
    public void onMediaPicked(List<MediaLocalInfo> list) {
        ImageReportView reportView = (ImageReportView) this.target;
        // An empty list does nothing: the recycler is not rebuilt and no upload is started.
        if (list.size() != 0) {
            int size = list.size();
            for (int index = 0; index < size; index++) {
                // Below Android 10, or when an item has no content Uri, the item's own path is
                // used as is.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || list.get(index).contentUri == null) {
                    reportView.selectedPaths.add(list.get(index).path);
                } else {
                    BaseActivity activity = reportView.getActivity();
                    Uri uri = list.get(index).contentUri;
                    // path stays null when no branch matches, for example a document Uri from
                    // another authority or a non-primary volume, and that null is still appended.
                    String path = null;
                    if (uri != null) {
                        if (DocumentsContract.isDocumentUri(activity, uri)) {
                            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                                // Document ids here have the form volume:relative path; for
                                // example, primary:Pictures/a.jpg becomes the external storage
                                // directory plus /Pictures/a.jpg.
                                String[] parts = DocumentsContract.getDocumentId(uri).split(":");
                                if ("primary".equalsIgnoreCase(parts[0])) {
                                    path = Environment.getExternalStorageDirectory() + "/" + parts[1];
                                }
                            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                                // The downloads document id is parsed as a long and appended to
                                // the public downloads Uri before the data column is queried.
                                path = FilePathResolver.getDataColumn(activity, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(DocumentsContract.getDocumentId(uri))), null, null);
                            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                                // The id's prefix picks the MediaStore collection and its suffix
                                // is matched against _id. An unrecognised prefix leaves
                                // collectionUri null.
                                String[] parts = DocumentsContract.getDocumentId(uri).split(":");
                                String type = parts[0];
                                Uri collectionUri = null;
                                if ("image".equals(type)) {
                                    collectionUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                                } else if ("video".equals(type)) {
                                    collectionUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                                } else if ("audio".equals(type)) {
                                    collectionUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                                }
                                path = FilePathResolver.getDataColumn(activity, collectionUri, "_id=?", new String[]{parts[1]});
                            }
                        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
                            // For the one authority checked here, the last path segment is taken
                            // as the path. Other content Uris are resolved by getDataColumn with
                            // no selection.
                            path = "com.google.android.apps.photos.content".equals(uri.getAuthority()) ? uri.getLastPathSegment() : FilePathResolver.getDataColumn(activity, uri, null, null);
                        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                            path = uri.getPath();
                        }
                    }
                    reportView.selectedPaths.add(path);
                }
            }
            // setupRecycler runs once after all paths are appended, then the upload starts.
            // Because it is launched in the activity's lifecycle scope, the upload is cancelled
            // with the activity.
            reportView.setupRecycler();
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(reportView.getActivity()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UploadImageCoroutine(reportView, null));
        }
    }

    /**
     * The overload chosen from the owner's static type fixes kind: 5 for the report view, 8 for
     * PickerOnlineFragment, 7 for PickerGalleryFragment.
     */
    public ResultReceiver(ImageReportView owner) {
        this.kind = 5;
        this.target = owner;
    }

    public ResultReceiver(PickerOnlineFragment owner) {
        this.kind = 8;
        this.target = owner;
    }

    public ResultReceiver(PickerGalleryFragment owner) {
        this.kind = 7;
        this.target = owner;
    }
}
