/*
 * Opens the wallpaper detail screen when a downloaded wallpaper is tapped. It passes along the
 * tapped position, the view's current wallpaper list, the current page, whether more pages exist,
 * and a category whose type is "download". The view model is read from the view at click time, so
 * the listener works even if the view model is attached after the listener is built.
 */
package com.lemon.wallpaper.module.main.mine.download;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.mine.tabs.WallpaperAdapter;

import com.lemon.wallpaper.bean.CategoryInfoBean;
import com.lemon.wallpaper.bean.WallpaperBean;
import com.lemon.wallpaper.bean.WallpaperDetailIntentBean;
import com.lemon.wallpaper.bean.WallpaperIntentCategoryBean;
import com.lemon.wallpaper.module.detail.WallpaperDetailActivity;

import java.util.ArrayList;

import multitype.BaseViewHolder;

public final class MineDownItemClickListener implements WallpaperAdapter.OnWallpaperClickListener {
	public final RecyclerView recyclerView;
	public final MineDownView view;

	@Override
	public void onItemClick(BaseViewHolder holder, int position, WallpaperBean wallpaperBean) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		Intrinsics.checkNotNullParameter(wallpaperBean, "bean");
		// The cast assumes the view's view model is a MineDownloadVM.
		MineDownloadVM viewModel = (MineDownloadVM) this.view.viewModel;

		// Falls back to page 1 while the view has no view model.
		int page = viewModel != null ? viewModel.page : 1;
		CategoryInfoBean categoryInfo = new CategoryInfoBean();
		categoryInfo.type = "download";
		WallpaperIntentCategoryBean intentCategory = new WallpaperIntentCategoryBean(categoryInfo, null);
		WallpaperDetailIntentBean intentBean = new WallpaperDetailIntentBean(page, intentCategory);
		MineDownView mineDownView = this.view;
		ArrayList<WallpaperBean> wallpapers = mineDownView.wallpapers;
		MineDownloadVM currentViewModel = (MineDownloadVM) mineDownView.viewModel;

		// Without a view model, hasNext is passed as false, so the detail screen is told no
		// further pages exist.
		intentBean.localList(position, wallpapers, currentViewModel != null ? currentViewModel.hasNext : false);
		// The activity is started from the recycler view's context, so the listener keeps no
		// context of its own.
		Context context = this.recyclerView.getContext();
		Intrinsics.checkNotNullExpressionValue(context, "it.context");
		WallpaperDetailActivity.startWithData(context, intentBean);
	}

	public MineDownItemClickListener(MineDownView view, RecyclerView recyclerView) {
		super();
		this.view = view;
		this.recyclerView = recyclerView;
	}
}
