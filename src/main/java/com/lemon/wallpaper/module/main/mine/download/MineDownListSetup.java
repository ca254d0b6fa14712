/*
 * Setup lambda for the downloads RecyclerView. It lays the list out as a two-column grid and
 * registers WallpaperBean on the MultiTypeAdapter with a WallpaperAdapter. Taps on that adapter
 * are routed to a click listener tied to the same view.
 */
package com.lemon.wallpaper.module.main.mine.download;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mine.tabs.WallpaperAdapter;

import com.lemon.wallpaper.bean.WallpaperBean;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import java.lang.reflect.Modifier;

import multitype.ItemBinder;
import multitype.BinderProvider;
import multitype.MultiTypeAdapter;

import kotlin.Unit;

public final class MineDownListSetup extends Lambda implements Function2 {
	public final MineDownView view;

	@Override
	public Object invoke(Object receiver, Object target) {
		MultiTypeAdapter adapter = (MultiTypeAdapter) receiver;
		RecyclerView recyclerView = (RecyclerView) target;
		Intrinsics.checkNotNullParameter(adapter, "$this$setup");
		Intrinsics.checkNotNullParameter(recyclerView, "it");
		// Orientation 1 is GridLayoutManager.VERTICAL, and false keeps the normal layout
		// direction.
		recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2, 1, false));
		WallpaperAdapter wallpaperAdapter = new WallpaperAdapter();
		wallpaperAdapter.listener = new MineDownItemClickListener(this.view, recyclerView);

		// Interface types go through addType with a BinderProvider. A concrete class such as
		// WallpaperBean is put straight into typeBinders, wrapped in a WallpaperBinder.
		if (Modifier.isInterface(WallpaperBean.class.getModifiers())) {
			adapter.addType(WallpaperBean.class, new BinderProvider((ItemBinder) wallpaperAdapter));
		} else {
			adapter.typeBinders.put(WallpaperBean.class, new WallpaperBinder((ItemBinder) wallpaperAdapter));
		}
		// Returns Unit because Function2 callers expect a Kotlin unit value.
		return Unit.INSTANCE;
	}

	public MineDownListSetup(MineDownView view) {
		// super(2) gives the lambda an arity of two arguments.
		super(2);
		this.view = view;
	}
}
