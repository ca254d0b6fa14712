/*
 * Maps an item position to a binder, returning the same ItemBinder it was built with for every
 * position. As a result, all WallpaperBean rows share one binder.
 */
package com.lemon.wallpaper.module.main.mine.download;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import multitype.ItemBinder;

public final class WallpaperBinder extends Lambda implements Function2 {
	public final ItemBinder binder;

	@Override
	public Object invoke(Object receiver, Object position) {
		((Number) position).intValue();
		Intrinsics.checkNotNullParameter(receiver, "$this$null");
		return this.binder;
	}

	public WallpaperBinder(ItemBinder binder) {
		super(2);
		this.binder = binder;
	}
}
