/*
 * A one-argument Kotlin function used as the debounced click handler for an item image. When
 * invoked with the clicked view, it passes the holder, position and bean captured at bind time to
 * the adapter's current listener and returns Unit.
 */
package com.lemon.wallpaper.module.detail.fragment;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.lemon.wallpaper.bean.WallpaperBean;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import multitype.BaseViewHolder;

import kotlin.Unit;

public final class WallpaperItemClickAction extends Lambda implements Function1 {
    public final WallpaperAdapter adapter;
    public final WallpaperBean bean;
    public final BaseViewHolder holder;
    public final int position;

    @Override
    public Object invoke(Object p1) {
        Intrinsics.checkNotNullParameter((View) p1, "it");
        // The listener is read when the click happens, so one set after binding still gets it; a
        // null listener drops the click.
        WallpaperAdapter.OnItemClickListener listener = adapter.listener;
        if (listener != null) {
            listener.onItemClick(holder, position, bean);
        }
        return Unit.INSTANCE;
    }

    public WallpaperItemClickAction(WallpaperAdapter adapter, BaseViewHolder holder, int position, WallpaperBean bean) {
        super(1);
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.bean = bean;
    }
}
