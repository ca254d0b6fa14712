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
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.appcompat.app.w_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.base.BaseActivity;

import checks.NullChecks;

import com.google.android.material.tabs.TabLayout;
import com.lemon.wallpaper.bean.CategoryInfoBean;
import com.lemon.wallpaper.module.detail.fragment.WallpaperDetailFragmentView;
import com.lemon.wallpaper.module.main.home.HomeFragView;
import com.lemon.wallpaper.widget.TabTextView;

import coroutine.Builders;

import app.wallpaper.detail.WallpaperDetailViewModel;

import listener.OnRefreshListener;

import app.refresh.RefreshLayout;

import app.ui.TabBinding;

import viewcompat.ContentPayload;
import viewcompat.ViewSupport;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

/**
 * The media-picker kinds (5, 7, 8) live in callback.ResultReceiver. One object per owner. The constructor's owner type fixes kind, and each callback casts owner to
 * the type it expects. Calling a callback on an instance built for a different owner throws
 * ClassCastException.
 */
public final class MultiCallback implements ContentCommitListener, OnRefreshListener,
        com.google.android.material.tabs.b_2.b_3, EventListener.Factory {
    /* Selects which callback this instance serves; set by the constructor for the owner's type. */
    public final int kind;
    public final Object owner;

    @Override
    public void c(TabLayout.g_2 tab, int position) {
        // Builds the custom view for the tab at position from the category at the same index.
        HomeFragView homeFragView = (HomeFragView) this.owner;
        NullChecks.checkNotNullParameter(homeFragView, "this$0");
        CategoryInfoBean categoryInfoBean = homeFragView.categoryInfos.get(position);
        Fragment fragment = homeFragView.getHostFragment();
        // Uses P when present; otherwise b0(null) supplies the inflater.
        LayoutInflater layoutInflater = fragment.P;
        if (layoutInflater == null) {
            layoutInflater = fragment.b0(null);
        }
        TabBinding tabBinding = TabBinding.inflate(layoutInflater);
        TabTextView tabTextView = (TabTextView) tabBinding.tabView;
        tabTextView.setText(categoryInfoBean.name);
        tabTextView.setTextSize(15.0f);
        // Only the last tab loses its right padding. For example, with 5 categories only position
        // 4 does.
        if (position == homeFragView.categoryInfos.size() - 1) {
            NullChecks.checkNotNullValue(tabTextView, "tabText");
            tabTextView.setPadding(tabTextView.getPaddingLeft(), tabTextView.getPaddingTop(), 0, tabTextView.getPaddingBottom());
        }
        ConstraintLayout layout = tabBinding.getLayout();
        NullChecks.checkNotNullValue(layout, "inflate(mFragment.layout\u2026         }\n        }.root");
        tab.e = layout;
        tab.b();
    }

    @Override
    public void onRefresh(RefreshLayout it) {
        WallpaperDetailFragmentView detailView = (WallpaperDetailFragmentView) this.owner;
        NullChecks.checkNotNullParameter(detailView, "this$0");
        NullChecks.checkNotNullParameter(it, "it");
        // While the view model is null, a refresh does nothing. The refresh layout is only
        // null-checked.
        WallpaperDetailViewModel viewModel = (WallpaperDetailViewModel) detailView.viewModel;
        if (viewModel != null) {
            viewModel.reload(detailView.getRequestArgs());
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
        ContentPayload.Builder builder;
        if (sdkInt >= 31) {
            builder = new ContentPayload.Api31Builder(clipData, 2);
        } else {
            builder = new ContentPayload.BaseBuilder(clipData, 2);
        }
        builder.setLinkUri(inputContentInfo.impl.getLinkUri());
        builder.setExtras(bundle);
        return ViewSupport.performReceiveContent(view, builder.build()) == null;
    }

    public MultiCallback(View owner) {
        this.kind = 0;
        this.owner = owner;
    }

    public MultiCallback(WallpaperDetailFragmentView owner) {
        this.kind = 4;
        this.owner = owner;
    }

    public MultiCallback(HomeFragView owner) {
        this.kind = 6;
        this.owner = owner;
    }

    public MultiCallback(EventListener owner) {
        this.kind = 9;
        this.owner = owner;
    }

    @Override
    public EventListener create(Call call) {
        // Ignores kind; owner must be an EventListener.
        return Util.b((EventListener) this.owner, call);
    }
}
