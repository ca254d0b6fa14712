/*
 * Forwards pull-to-refresh and load-more gestures from the refresh layout to the view's
 * MineDownloadVM. Both gestures do nothing while the view has no view model.
 */
package com.lemon.wallpaper.module.main.mine.download;

import kotlin.jvm.internal.Intrinsics;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;


import util.LogHelper;

/**
 * onRefresh triggers a refresh, and onLoadMore requests the next page from the same view model.
 */
public final class MineDownRefreshListener implements OnRefreshListener, OnLoadMoreListener {
	public final MineDownView view;

	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
		Intrinsics.checkNotNullParameter(refreshLayout, "it");
		MineDownloadVM viewModel = (MineDownloadVM) view.viewModel;

		if (viewModel != null)
			viewModel.refresh();
	}

	@Override
	public void onLoadMore(RefreshLayout refreshLayout) {
		Intrinsics.checkNotNullParameter(refreshLayout, "it");
		MineDownloadVM viewModel = (MineDownloadVM) view.viewModel;

		// Load more only logs when there is no next page. It also skips the request while a load
		// is running, so repeated gestures don't start overlapping loads.
		if (viewModel != null)
			if (!viewModel.hasNext) {
				LogHelper.logVerbose("MineDownloadVM", "\u4e0b\u8f7d \u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86");
			} else {
				if (!viewModel.loading) {
					viewModel.loadData();
				}
			}
	}

	public MineDownRefreshListener(MineDownView view, int type) {
		super();
		this.view = view;
	}
}
