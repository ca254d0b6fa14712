/*
 * Shows a paged list of discovery results with pull-to-refresh, load-more, and loading, error and
 * empty views. onViewCreated wires the adapter, the refresh listeners and a retry click, and each
 * of these ends in loadData. loadData fetches page pageIndex in a lifecycle coroutine, then either
 * replaces the adapter data on page 1 or appends to it. pageIndex, isRefreshing and isLoadingMore
 * are shared state: the listeners set them before loadData, and finishRefreshing clears the two
 * flags after every outcome. An EventBus subscription, registered in onViewCreated and removed in
 * onDestroyView, copies collect flags from incoming wallpapers into the adapter's items.
 */
package com.lemon.wallpaper.module.main.explore

import app.wallpaper.category.ExploreAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import device.ApiClientHolder
import com.lemon.wallpaper.R
import com.lemon.wallpaper.base.FragmentView
import com.lemon.wallpaper.bean.WallpaperBean
import com.lemon.wallpaper.eventbus.EventMsg
import com.lemon.wallpaper.widget.AppToolbar
import com.lemon.wallpaper.widget.refresh.MyClassicsFooter
import com.lemon.wallpaper.widget.refresh.MyRefreshHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import app.ui.ContentBinding
import app.ui.FooterBinding
import app.ui.ListBinding
import widget.ViewClickUtils
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.NetworkMonitor
import util.showToast

class ExploreFragView : FragmentView() {

    private var binding: ListBinding? = null

    /**
     * True from a pull-to-refresh until finishRefreshing; while it is set, updateVisibility does
     * nothing, so the current views stay on screen.
     */
    private var isRefreshing = false
    private var isLoadingMore = false

    // --- List Logic ---
    private val pageSize = 15
    /**
     * The next page to request, starting at 1; it grows only after a successful response, so a
     * failed load retries the same page.
     */
    private var pageIndex = 1
    private val adapter = ExploreAdapter()

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): ViewBinding {
        binding = ListBinding.inflate(inflater, parent, false)
        return binding!!
    }

    override fun onDestroyView(viewLifecycleOwner: LifecycleOwner) {
        // Unregistering here and registering in onViewCreated pairs EventBus with these two
        // callbacks as they are named; isRegistered guards against a double call either way.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

        // After this, every binding access is a safe call, so a request that finishes later
        // changes no views.
        binding = null
    }

    override fun onViewCreated(viewLifecycleOwner: LifecycleOwner) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        (binding?.actionView as AppToolbar?)?.setTitle(R.string.string_explore)

        // --- List Logic ---
        try {
            (binding?.content as SmartRefreshLayout?)?.let { refresh ->
                refresh.setRefreshFooter(MyClassicsFooter(fragment.requireContext(), null))
                refresh.setRefreshHeader(MyRefreshHeader(fragment.requireContext(), null))
                refresh.setOnRefreshListener(RefreshListener(this))
                refresh.setOnLoadMoreListener(LoadMoreListener(this))
            }
        } catch (e: Exception) {
        }

        binding?.listView?.adapter = adapter
        binding?.listView?.layoutManager = LinearLayoutManager(fragment.requireContext(), LinearLayoutManager.VERTICAL, false)
        ((binding?.subtitleView as FooterBinding?)?.subtitle as View?)?.let { ViewClickUtils.setDebouncedOnClickListener(it, 0L, { pageIndex = 1; loadData() }, 1) }


    }

    // Ignored while a pull-to-refresh is in progress
    fun updateVisibility(loadingVisible: Boolean, errorVisible: Boolean, emptyVisible: Boolean, contentVisible: Boolean) {
        if (isRefreshing) return

        binding?.loadingView?.visibility = if (loadingVisible) View.VISIBLE else View.GONE
        ((binding?.titleView as ContentBinding?)?.container as View?)?.visibility = if (emptyVisible) View.VISIBLE else View.GONE
        (binding?.content as View?)?.visibility = if (contentVisible) View.VISIBLE else View.GONE
        ((binding?.subtitleView as FooterBinding?)?.toolbar as View?)?.visibility = if (errorVisible) View.VISIBLE else View.GONE
    }

    // --- List Helper Methods ---
    fun isFirstPage() = pageIndex == 1


    fun finishRefreshing() {
        isRefreshing = false
        (binding?.content as SmartRefreshLayout?)?.finishRefresh()
        isLoadingMore = false
        (binding?.content as SmartRefreshLayout?)?.finishLoadMore()
    }

    fun loadData() {
        if (isFirstPage()) {
            // Only the first page swaps the whole screen to loading; later pages rely on the
            // refresh footer.
            updateVisibility(true, false, false, false)
        }
        if (!NetworkMonitor.getInstance().isConnected) {
            if (isFirstPage()) {
                updateVisibility(false, true, false, false)
            }
            showToast(R.string.string_net_quest_error)
            finishRefreshing()
        } else {
            fragment.lifecycleScope.launch {
                // Any exception becomes null and is handled the same way as a failed response
                // below.
                val response = try {
                    ApiClientHolder.reportApi().getDiscovery(pageIndex, pageSize)
                } catch (e: Exception) {
                    null
                }

                if (response != null) {
                    updateVisibility(false, false, false, true)
                    if (isFirstPage()) {
                        // On page 1 this overrides the line above: an empty data list, for example
                        // zero items, shows the empty view and hides the content.
                        updateVisibility(false, false, response.result.data.isEmpty(), response.result.data.isNotEmpty())
                        adapter.replaceData(response.result.data)
                    } else {
                        adapter.addData(response.result.data)
                    }
                    // A hasNext of 0 disables further load-more; any other value re-enables it,
                    // which matters after a refresh restarts at page 1.
                    if (response.result.hasNext == 0) (binding?.content as SmartRefreshLayout?)?.setNoMoreData(true) else (binding?.content as SmartRefreshLayout?)?.setNoMoreData(false)
                    finishRefreshing()
                    // Example: a first load succeeds with 15 items, pageIndex becomes 2, and the
                    // next load-more requests page 2 with size 15.
                    pageIndex++
                } else {
                    showToast(R.string.string_net_quest_error)
                    if (isFirstPage()) {
                        updateVisibility(false, true, false, false)
                    }
                    finishRefreshing()
                }

            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollectAction(actionBean: EventMsg) {
        // Only events with code 1 that carry a WallpaperBean are handled; the bean is found by
        // equality inside the adapter item at selectedPage.
        if (actionBean.code == 1) {
            val bean = actionBean.data
            if (bean is WallpaperBean) {
                val list = adapter.items
                val position = adapter.selectedPage
                // The bounds check skips the update when selectedPage is -1 or past the end of the
                // items.
                if (position > -1 && position < list.size) {
                    val imageList = list[position].imageVos
                    val index = imageList.indexOf(bean)
                    if (index > -1 && index < imageList.size) {
                        imageList[index].baseInfo.run {
                            // Copies only the collect flag onto the stored bean and leaves the
                            // rest of it unchanged; no adapter refresh is requested here.
                            isCollect = bean.baseInfo.isCollect
                        }
                    }
                }
            }
        }
    }

    private class RefreshListener(private val view: ExploreFragView) : OnRefreshListener {
        override fun onRefresh(refreshLayout: RefreshLayout) {
            // A refresh always restarts at page 1, and isRefreshing is set before loadData so the
            // full-screen loading view is not shown over the list.
            view.pageIndex = 1
            view.isRefreshing = true
            view.loadData()
        }
    }

    private class LoadMoreListener(private val view: ExploreFragView) : OnLoadMoreListener {
        override fun onLoadMore(refreshLayout: RefreshLayout) {
            // Keeps pageIndex as it is, so the page after the last successful one is fetched.
            view.isLoadingMore = true
            view.loadData()
        }
    }
}

// frag_explore's list and loading animation in ListBinding kind 1
private val ListBinding.listView get() = header as RecyclerView?
private val ListBinding.loadingView get() = captionView as View?
