package app.wallpaper.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.wallpaper.detail.DetailUiEvent.ShowInitDataEvent
import app.wallpaper.detail.DetailUiEvent.ShowLoadMoreDataEvent
import app.wallpaper.detail.DetailUiEvent.ShowLoadMoreErrorEvent
import com.lemon.wallpaper.module.detail.fragment.WallpaperDetailFragmentView

/**
 * 观察ViewModel的StateFlow并处理事件
 */
internal suspend fun initFlow(lifecycleOwner: LifecycleOwner, view: WallpaperDetailFragmentView) {
    // Collection runs while the owner is at least CREATED and restarts if it reaches that state
    // again.
    lifecycleOwner.lifecycle.repeatOnLifecycle(state = Lifecycle.State.CREATED) {
        // With no ViewModel the let yields null, and nothing is collected.
        view.viewModel?.let { viewModel ->
            androidx.activity.o_2.f(
                androidx.activity.o_2.b(viewModel.uiState).flowWithLifecycle(lifecycleOwner.lifecycle)
            )
        }?.collect {
            when (it) {
                // 初始化数据
                is ShowInitDataEvent -> {
                    val list = it.list
                    val target = it.target
                    val hasMore = it.isHadNext
                    // Initial data is appended to the existing items, not swapped in.
                    view.items += list

                    // 更新适配器
                    view.adapter?.items = view.items
                    view.adapter?.notifyDataSetChanged()

                    // More than 9 items enables horizontal load-more: 10 items enables it, 9
                    // disables it.
                    val isLoop = list.size > 9
                    if (!view.isVertical) {
                        view.binding?.horizontalRefresh?.setDisableLoadMore(!isLoop)
                    }
                    // 设置当前页面
                    if (view.isVertical) {
                        // false jumps straight to the target page without a scroll animation.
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
                    view.binding?.refresh?.x(!hasMore)
                    view.binding?.horizontalRefresh?.setEnableNoMoreData(!hasMore)
                    view.binding?.horizontalRefresh?.h0(true)

                    // 更新页码指示器
                    view.updatePageIndicator()
                }
                // 加载更多成功
                is ShowLoadMoreDataEvent -> {
                    val list = it.list
                    val isHadNext = it.isHadNext

                    // 更新适配器
                    val startPosition = view.items.size
                    view.items += list
                    view.adapter?.items = view.items
                    view.adapter?.notifyItemsAdded(startPosition)
                    view.binding?.refresh?.x(!isHadNext)
                    view.binding?.refresh?.k()
                    view.binding?.horizontalRefresh?.setEnableNoMoreData(!isHadNext)
                    view.binding?.horizontalRefresh?.h0(true)

                    // 更新页码指示器
                    view.updatePageIndicator()
                }
                // 加载更多失败
                is ShowLoadMoreErrorEvent -> {
                    // Only the refresh state is reset; items and the page indicator stay as they
                    // are.
                    view.binding?.refresh?.k()
                    view.binding?.horizontalRefresh?.h0(false)
                }
            }
        }
    }
}
