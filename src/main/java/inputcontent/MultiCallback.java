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
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import app.base.BaseActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import com.lemon.wallpaper.module.detail.fragment.WallpaperDetailFragmentView;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.wallpaper.detail.WallpaperDetailViewModel;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;



import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.EventListener;

/**
 * One object per owner. The constructor's owner type fixes kind, and each callback casts owner to
 * the type it expects. Calling a callback on an instance built for a different owner throws
 * ClassCastException. The permission-result kinds stand in app.permission.PermissionResultCallback, the
 * Home tab kind in com.lemon.wallpaper.module.main.home.CategoryTabStrategy and the media-picker kinds (5, 7, 8) in
 * callback.ResultReceiver, so the base classes, Home and the picker do not depend on the screens
 * served here.
 */
public final class MultiCallback implements ContentCommitListener, OnRefreshListener,
        EventListener.Factory {
    /* Selects which callback this instance serves; set by the constructor for the owner's type. */
    public final int kind;
    public final Object owner;

    @Override
    public void onRefresh(RefreshLayout it) {
        WallpaperDetailFragmentView detailView = (WallpaperDetailFragmentView) this.owner;
        Intrinsics.checkNotNullParameter(detailView, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        // While the view model is null, a refresh does nothing. The refresh layout is only
        // null-checked.
        WallpaperDetailViewModel viewModel = (WallpaperDetailViewModel) detailView.viewModel;
        if (viewModel != null) {
            viewModel.loadMoreData(detailView.getCurrentWallpaper());
        }
    }

    /**
     * Returns true only when performReceiveContent leaves nothing unconsumed. It returns false
     * without touching the view when the permission request fails.
     */
    public boolean handleCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle bundle) {
        View view = (View) this.owner;
        int sdkInt = Build.VERSION.SDK_INT;
        // This flag asks the app to request read permission on the content URI first.
        if (sdkInt >= Build.VERSION_CODES.N_MR1 && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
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
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clipData, ContentInfoCompat.SOURCE_INPUT_METHOD);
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
