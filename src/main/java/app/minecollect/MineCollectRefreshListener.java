/*
 * Connects the collect screen's pull-to-refresh and load-more gestures to its view model. Refresh
 * calls refreshData whenever a view model exists. Load more logs a verbose message when no next
 * page is flagged, and calls loadData only when a next page exists and no load is running.
 */
package app.minecollect;

import com.lemon.wallpaper.module.main.mine.collect.MineCollectView;

import kotlin.jvm.internal.Intrinsics;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import util.LogHelper;

public final class MineCollectRefreshListener implements OnRefreshListener, OnLoadMoreListener {
    public final MineCollectView view;

    @Override
    public void onRefresh(RefreshLayout it) {
        Intrinsics.checkNotNullParameter(it, "it");
        MineCollectViewModel viewModel = (MineCollectViewModel) this.view.viewModel;
        if (viewModel != null) {
            viewModel.refreshData();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout it) {
        Intrinsics.checkNotNullParameter(it, "it");
        MineCollectViewModel viewModel = (MineCollectViewModel) this.view.viewModel;
        if (viewModel != null) {
            if (!viewModel.hasNext) {
                LogHelper.logVerbose("MineCollectVM", "没有更多数据了");
            }

            // Checking isLoading keeps repeated load-more callbacks from starting overlapping
            // loads.
            if (viewModel.hasNext && !viewModel.isLoading) {
                viewModel.loadData();
            }
        }
    }

    public MineCollectRefreshListener(MineCollectView view, int kind) {
        this.view = view;
    }
}
