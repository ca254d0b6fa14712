/*
 * Collects the detail view model's UI state while the lifecycle is at least CREATED and applies
 * each non-null event to the fragment's items, adapter, pagers and refresh widgets. An initial
 * data event appends a full list and jumps to a target page. A load-more event appends a page and
 * notifies only the inserted range. A load-more error only stops the loading indicators.
 * view.items is the list handed to the adapter, so each event writes into it before the adapter is
 * notified. InitFlowCoroutine wraps initFlow as a scope-taking suspend block.
 */
package app.wallpaper.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.wallpaper.detail.ShowEvent.ShowInitDataEvent
import app.wallpaper.detail.ShowEvent.ShowLoadMoreDataEvent
import app.wallpaper.detail.ShowEvent.ShowLoadMoreErrorEvent
import com.lemon.wallpaper.module.detail.fragment.WallpaperDetailFragmentView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlin.coroutines.Continuation

/**
 * 观察ViewModel的StateFlow并处理事件
 */
internal suspend fun initFlow(lifecycleOwner: LifecycleOwner, view: WallpaperDetailFragmentView) {
    // Suspends until the lifecycle is destroyed. If view.viewModel is not a
    // WallpaperDetailViewModel, the let yields null and nothing is collected.
    lifecycleOwner.lifecycle.repeatOnLifecycle(state = Lifecycle.State.CREATED) {
        (view.viewModel as? WallpaperDetailViewModel)?.let { viewModel ->
            // Collected from CREATED too: a STARTED bound would collect anew on each restart and get the
            // last event again, appending its page twice.
            viewModel.uiState.asStateFlow().flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.CREATED).filterNotNull()
        }?.collect {
            when (it) {
                // 初始化数据
                is ShowInitDataEvent -> {
                    val list = it.list
                    val target = it.target
                    val hasMore = it.isHadNext
                    // Appended to whatever view.items already holds, and the target index below
                    // refers to positions in that combined list.
                    view.items.addAll(list)

                    // 更新适配器
                    view.adapter?.items = view.items
                    view.adapter?.notifyDataSetChanged()

                    // More than 9 items enables load more on the horizontal layout. For example,
                    // 10 items makes isLoop true and calls setDisableLoadMore(false), while 9
                    // items disables it.
                    val isLoop = list.size > 9
                    if (!view.isVertical) {
                        view.binding?.horizontalRefresh?.setDisableLoadMore(!isLoop)
                    }
                    // 设置当前页面
                    if (view.isVertical) {
                        // false jumps to the target without a smooth scroll.
                        view.binding?.topPager?.setCurrentItem(
                            target,
                            false
                        )
                    } else {
                        view.binding?.bottomPager?.setCurrentItem(
                            target,
                            false
                        )
                    }
                    // hasMore false puts both refresh widgets into their no-more-data state.
                    view.binding?.refresh?.setNoMoreData(!hasMore)
                    view.binding?.horizontalRefresh?.setEnableNoMoreData(!hasMore)
                    view.binding?.horizontalRefresh?.refreshComplete(true)

                    // 更新页码指示器
                    view.updatePageIndicator()
                }
                // 加载更多成功
                is ShowLoadMoreDataEvent -> {
                    val list = it.list
                    val isHadNext = it.isHadNext

                    // 更新适配器
                    val startPosition = view.items.size
                    // startPosition is the size before appending, so the notified range starts
                    // right after the old items. For example, 20 items plus a page of 10 notifies
                    // positions 20 through 29.
                    view.items.addAll(list)
                    view.adapter?.items = view.items
                    view.adapter?.notifyItemRangeInserted(startPosition, list.size)
                    view.binding?.refresh?.setNoMoreData(!isHadNext)
                    view.binding?.refresh?.finishLoadMore()
                    view.binding?.horizontalRefresh?.setEnableNoMoreData(!isHadNext)
                    view.binding?.horizontalRefresh?.refreshComplete(true)

                    // 更新页码指示器
                    view.updatePageIndicator()
                }
                // 加载更多失败
                is ShowLoadMoreErrorEvent -> {
                    // The item list and the no-more-data flags are left unchanged, and the
                    // horizontal widget is told the refresh failed.
                    view.binding?.refresh?.finishLoadMore()
                    view.binding?.horizontalRefresh?.refreshComplete(false)
                }
            }
        }
    }
}

/**
 * initFlow as the block WallpaperDetailFragmentView.onViewCreated launches.
 */
class InitFlowCoroutine(
    private val lifecycleOwner: LifecycleOwner,
    private val view: WallpaperDetailFragmentView,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = initFlow(lifecycleOwner, view)
}
