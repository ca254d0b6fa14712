/*
 * Renders the collected-wallpaper screen from the view model's event stream. initFlow collects
 * uiState only while the owner's lifecycle is at least STARTED, which is flowWithLifecycle's
 * default. Each event decides which of the list, animation, tabs and toolbar views are shown,
 * updates the items and wallpapers lists together, and finishes the refresh layout's pull or
 * load-more state. InitFlowCoroutine lets Java start initFlow as a launch block. The private
 * Any.isVisible extension casts binding members to View so they can be toggled.
 */
package app.minecollect

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.lemon.wallpaper.module.main.mine.collect.MineCollectView
import util.LogHelper
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

internal suspend fun MineCollectView.initFlow(lifecycleOwner: LifecycleOwner) {
    (viewModel as MineCollectViewModel?)?.uiState?.flowWithLifecycle(lifecycleOwner.lifecycle)?.collect { event ->
        when (event) {
            is MineCollectEvent.ShowEmptyEvent -> {
                // Empty state: the list and animation are hidden, the tabs are shown, and both
                // backing lists are cleared. Only the refresh is finished, since the view model
                // sends this event only for page one.
                binding?.list?.isVisible = false
                binding?.animation?.isVisible = false
                binding?.content?.tabs?.isVisible = true
                binding?.header?.toolbar?.isVisible = false
                items.clear()
                wallpapers.clear()
                binding?.refresh?.finishRefresh()
            }

            is MineCollectEvent.ShowErrorEvent -> {
                // 是否是第一页
                if (event.isFirst) {
                    // Only a first-page failure replaces the screen with the toolbar. A later-page
                    // failure keeps the loaded items and just stops both indicators.
                    binding?.list?.isVisible = false
                    binding?.animation?.isVisible = false
                    binding?.content?.tabs?.isVisible = false
                    binding?.header?.toolbar?.isVisible = true
                    items.clear()
                    wallpapers.clear()
                }
                binding?.refresh?.finishRefresh()
                binding?.refresh?.finishLoadMore()
            }

            is MineCollectEvent.ShowFirstPageDataEvent -> {
                val (list, hasNext) = event
                binding?.list?.isVisible = true
                binding?.animation?.isVisible = false
                binding?.content?.tabs?.isVisible = false
                binding?.header?.toolbar?.isVisible = false
                LogHelper.logVerbose(getClassName(), "showFirstData()")
                items.clear()
                items.addAll(list)
                wallpapers.clear()
                wallpapers.addAll(list)
                // The adapter gets a full notifyDataSetChanged because the whole content is
                // replaced.
                adapter?.items = items
                adapter?.notifyDataSetChanged()
                // When hasNext is false, the refresh layout is marked as having no more data.
                binding?.refresh?.setNoMoreData(!hasNext)
                binding?.refresh?.finishRefresh()
                binding?.refresh?.finishLoadMore()
            }

            is MineCollectEvent.ShowLoadMoreDataEvent -> {
                val (list, hasNext) = event
                LogHelper.logVerbose(getClassName(), "showLoadMoreData()")
                binding?.list?.isVisible = true
                binding?.content?.tabs?.isVisible = false
                binding?.header?.toolbar?.isVisible = false
                // This is read before addAll so the insertion starts at the old end. For example,
                // 15 loaded items plus 15 new ones gives notifyItemRangeInserted(15, 15). The
                // animation's visibility is left unchanged here.
                val insertPosition = items.size
                items.addAll(list)
                wallpapers.addAll(list)
                adapter?.items = items
                adapter?.notifyItemRangeInserted(insertPosition, list.size)
                binding?.refresh?.setNoMoreData(!hasNext)
                binding?.refresh?.finishRefresh()
                binding?.refresh?.finishLoadMore()
            }

            else -> {}
        }
    }
}

/** [initFlow] as the coroutine block that Java hands to launch. */
class InitFlowCoroutine(
    private val view: MineCollectView, private val owner: LifecycleOwner, completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<in Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? =
        suspend { view.initFlow(owner) }.startCoroutineUninterceptedOrReturn(continuation)
}

/** The bindings hold these views as Object. */
private var Any.isVisible: Boolean
    get() = (this as View).isVisible
    set(value) {
        (this as View).isVisible = value
    }
