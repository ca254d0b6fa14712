package inputcontent;

import android.content.ClipData;
import android.content.ContentUris;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import adapter.ItemClickListener;

import app.base.BaseActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import com.lemon.wallpaper.module.detail.fragment.WallpaperDetailFragmentView;
import com.lemon.wallpaper.module.imagereport.ImageReportView;
import com.media.picker.bean.MediaLocalInfo;
import com.media.picker.bean.MediaOnlineInfo;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.wallpaper.detail.WallpaperDetailViewModel;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import mediapicker.MediaPickerConfig;

import app.orientation.CategoryAdapter;
import app.orientation.PickerGalleryFragment;
import app.orientation.PickerOnlineFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.imagereport.ui.UploadImageCoroutine;


import widget.FilePathResolver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * One object per owner. The constructor's owner type fixes kind, and each callback casts owner to
 * the type it expects. Calling a callback on an instance built for a different owner throws
 * ClassCastException. The permission-result kinds stand in app.permission.ResultReceiver and the
 * Home tab kind in tabs.ResultReceiver, so the base classes and Home do not depend on the screens
 * served here.
 */
public final class MultiCallback implements ContentCommitListener, OnRefreshListener,
        MediaPickerConfig.ResultCallback, ItemClickListener,
        CategoryAdapter.OnCategorySelectListener, EventListener.Factory {
    /* Selects which callback this instance serves; set by the constructor for the owner's type. */
    public final int kind;
    public final Object owner;

    @Override
    public void onItemClick(Object data, int position, boolean flag) {
        // Both positions and the current item are recorded before the selected check. They
        // therefore update even when the clicked item is already selected, but only an unselected
        // item is opened.
        PickerGalleryFragment galleryFragment = (PickerGalleryFragment) this.owner;
        MediaOnlineInfo mediaOnlineInfo = (MediaOnlineInfo) data;
        galleryFragment.selectedPosition = position;
        galleryFragment.clickedPosition = position;
        galleryFragment.currentOnlineInfo = mediaOnlineInfo;
        if (mediaOnlineInfo.selected) {
            return;
        }
        galleryFragment.openOnlineItem();
    }

    @Override
    public void onRefresh(RefreshLayout it) {
        WallpaperDetailFragmentView detailView = (WallpaperDetailFragmentView) this.owner;
        Intrinsics.checkNotNullParameter(detailView, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        // While the view model is null, a refresh does nothing. The refresh layout is only
        // null-checked.
        WallpaperDetailViewModel viewModel = (WallpaperDetailViewModel) detailView.viewModel;
        if (viewModel != null) {
            viewModel.reload(detailView.getRequestArgs());
        }
    }

    public void onMediaPicked(List list) {
        ImageReportView reportView = (ImageReportView) this.owner;
        Intrinsics.checkNotNullParameter(reportView, "this$0");
        // An empty list does nothing: no recycler setup and no upload.
        if (list.size() != 0) {
            int size = list.size();
            for (int index = 0; index < size; index++) {
                // Below API 29, or when there is no content URI, the item's stored path is used as
                // is.
                if (Build.VERSION.SDK_INT < 29 || ((MediaLocalInfo) list.get(index)).contentUri == null) {
                    reportView.selectedPaths.add(((MediaLocalInfo) list.get(index)).path);
                } else {
                    // Resolves the content URI to a file path by authority and scheme. An
                    // unrecognised form leaves path null, and null is still added, so
                    // selectedPaths gets one entry per picked item.
                    ArrayList<String> arrayList = reportView.selectedPaths;
                    BaseActivity contextImpl = reportView.getHostActivity();
                    Uri uri = ((MediaLocalInfo) list.get(index)).contentUri;
                    String path = null;
                    if (uri != null) {
                        if (DocumentsContract.isDocumentUri(contextImpl, uri)) {
                            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                                // Ids look like "primary:DCIM/a.jpg", which maps to "<external
                                // storage dir>/DCIM/a.jpg". Other volumes stay null. An id without
                                // ':' makes parts[1] throw.
                                String[] parts = DocumentsContract.getDocumentId(uri).split(":");
                                if ("primary".equalsIgnoreCase(parts[0])) {
                                    path = Environment.getExternalStorageDirectory() + "/" + parts[1];
                                }
                            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                                // The document id must be numeric here; otherwise Long.parseLong
                                // throws NumberFormatException.
                                path = FilePathResolver.getDataColumn(contextImpl, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(DocumentsContract.getDocumentId(uri))), null, null);
                            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                                // Ids look like "image:42". The prefix picks the MediaStore
                                // collection and the number is matched against _id. Any other
                                // prefix leaves collectionUri null.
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
                                path = FilePathResolver.getDataColumn(contextImpl, collectionUri, "_id=?", new String[]{parts[1]});
                            }
                        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
                            // Photos content URIs use their last path segment. Other content URIs
                            // go through getDataColumn with no selection.
                            path = "com.google.android.apps.photos.content".equals(uri.getAuthority()) ? uri.getLastPathSegment() : FilePathResolver.getDataColumn(contextImpl, uri, null, null);
                        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                            path = uri.getPath();
                        }
                    }
                    arrayList.add(path);
                }
            }
            // Runs only after every path is added, so both the recycler and the upload see the
            // full list.
            reportView.setupRecycler();
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(reportView.getHostActivity()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UploadImageCoroutine(reportView, null));
        }
    }

    /**
     * Returns true only when performReceiveContent leaves nothing unconsumed. It returns false
     * without touching the view when the permission request fails.
     */
    public boolean handleCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle bundle) {
        View view = (View) this.owner;
        int sdkInt = Build.VERSION.SDK_INT;
        // Flag 1 asks the app to request read permission on the content URI first.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                inputContentInfo.impl.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo info = (InputContentInfo) inputContentInfo.impl.unwrap();
            // The caller's bundle is copied, never modified, before the platform InputContentInfo
            // is added to it.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        // Only the content URI goes into the clip; the link URI is attached separately below.
        ClipData clipData = new ClipData(inputContentInfo.impl.getDescription(), new ClipData.Item(inputContentInfo.impl.getContentUri()));
        // The compat builder picks the platform's own payload from API 31 on.
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clipData, 2);
        builder.setLinkUri(inputContentInfo.impl.getLinkUri());
        builder.setExtras(bundle);
        return ViewCompat.performReceiveContent(view, builder.build()) == null;
    }

    public MultiCallback(View owner) {
        this.kind = 0;
        this.owner = owner;
    }

    public MultiCallback(WallpaperDetailFragmentView owner) {
        this.kind = 4;
        this.owner = owner;
    }

    public MultiCallback(ImageReportView owner) {
        this.kind = 5;
        this.owner = owner;
    }

    public MultiCallback(PickerOnlineFragment owner) {
        this.kind = 8;
        this.owner = owner;
    }

    public MultiCallback(PickerGalleryFragment owner) {
        this.kind = 7;
        this.owner = owner;
    }

    public MultiCallback(EventListener owner) {
        this.kind = 9;
        this.owner = owner;
    }

    @Override
    public EventListener create(Call call) {
        // Ignores kind; owner must be an EventListener.
        return (EventListener) this.owner;
    }
}
