/*
 * Shows a paged grid of wallpapers for one category taken from the fragment arguments, loading
 * pages from the report API into a CategoryWallpaperAdapter. onViewCreated reads the category,
 * registers with EventBus, connects the pull-to-refresh header and footer to loadData, and builds
 * the grid. When the category has subcategories, a tag row fills adapter position 0, and picking a
 * tag resets paging and reloads. loadData picks the hot or category endpoint, switches between the
 * loading, error, empty and content views only for the first page, and advances page after each
 * successful response. onDestroyView undoes the registration and clears the binding and the
 * selected subcategory.
 */
package com.lemon.wallpaper.module.main.wallpaper

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import device.ApiClientHolder
import app.base.LazyLoadFragment
import app.ui.FragmentWallpaperBinding
import app.wallpaper.category.CategoryWallpaperAdapter
import app.wallpaper.category.SubcategoryListener
import com.lemon.wallpaper.R
import com.lemon.wallpaper.base.FragmentView
import com.lemon.wallpaper.bean.ApiResData
import com.lemon.wallpaper.bean.CategoryInfoBean
import com.lemon.wallpaper.bean.SubcategoryBean
import com.lemon.wallpaper.bean.WallpaperBean
import com.lemon.wallpaper.eventbus.EventMsg
import com.lemon.wallpaper.widget.refresh.MyClassicsFooter
import com.lemon.wallpaper.widget.refresh.MyRefreshHeader
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.DimensionUtil
import util.NetworkMonitor
import util.showToast
import widget.ViewClickUtils

// the page type of both wallpaper calls
private typealias LoadMoreData = com.lemon.wallpaper.bean.LoadMoreData<WallpaperBean>

class WallpaperView : FragmentView() {
    // Set in createBinding and cleared in onDestroyView; every use goes through ?., so calls made
    // after the view is gone do nothing.
    private var binding: FragmentWallpaperBinding? = null
    // While true, updateViewVisibility leaves all visibility alone and only toggles load-more.
    private var isLoadingMore = false
    private var isRefreshing = false
    private var adapter: CategoryWallpaperAdapter? = null
    private var category: CategoryInfoBean? = null
    // Drives the list's top padding and the full-width first row, and keeps refresh visible in
    // updateViewVisibility.
    private var hasSubcategories = false
    // The selected tag; onDestroyView clears it, so the next onViewCreated selects the first
    // subcategory again.
    private var subcategory: SubcategoryBean? = null
    // Sent as limit with every request.
    private val pageSize = 15
    // One-based page to request next; 1 means the response replaces the list. After two successful
    // loads it is 3. Refresh and tag changes reset it to 1, but onDestroyView does not.
    private var page = 1
    // Grid span count, also used as the span of the tag row.
    private val columnCount = 2
    // Rewritten from the category just before each non-hot request; empty when there is no
    // category id.
    private var categoryId = ""
    // Sent with category requests; stays empty when the category has no subcategories.
    private var subCategoryId = ""

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding {
        // attachToParent is false because the fragment framework attaches the returned root view
        // itself.
        val fragmentBinding = FragmentWallpaperBinding.inflate(inflater, container, false)
        binding = fragmentBinding
        return fragmentBinding
    }

    override fun onDestroyView(lifecycleOwner: LifecycleOwner) {
        // The subscriber is unregistered here, and registered again in onViewCreated only when it
        // is not already registered. This keeps it from getting events twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Copied to a local so that the is-check smart-casts the value.
        val fragment = fragment
        if (fragment is LazyLoadFragment) {
            fragment.isViewCreated = false
            fragment.needsLoad = true
            fragment.isResumed = false
        }
        binding = null
        // Clearing it makes the next view creation pick subs[0] again.
        subcategory = null
    }

    // Runs on the main thread. Only code 1 with a WallpaperBean is handled: the collect flag is
    // copied onto the adapter item that equals it. indexOf returns -1 when nothing matches, which
    // fails the range check.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollectAction(action: EventMsg) {
        if (action.code == 1) {
            val data = action.data
            if (data is WallpaperBean) {
                adapter?.apply {
                    val idx = wallpapers.indexOf(data)
                    if (idx in 0..< wallpapers.size) {
                        val item = wallpapers[idx]
                        item.baseInfo.setIsCollect(data.baseInfo.getIsCollect())
                    }
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(lifecycleOwner: LifecycleOwner) {
        // Without this argument the whole category block is skipped and the list gets no adapter.
        category = fragment.arguments?.getParcelable("EXTRA_CATEGORY")
        // Guarded because the view can be created again for the same object.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        if (isFirstPage()) {
            updateViewVisibility(animation = true, error = false, empty = false, content = false)
        }

        // Any exception thrown while setting up the refresh layout is swallowed, and setup
        // continues with the grid.
        try {
            binding?.refresh?.run {
                setRefreshFooter(MyClassicsFooter(fragment.requireContext(), null))
                setRefreshHeader(MyRefreshHeader(fragment.requireContext(), null))
                setOnRefreshListener {
                    // Resetting to page 1 makes loadData replace the list instead of appending to
                    // it.
                    page = 1
                    loadData()
                }

                // page already points at the next page, so load-more requests it unchanged.
                setOnLoadMoreListener { refreshLayout ->
                    loadData() // 加载更多数据
                }
            }
        } catch (_: Exception) {
        }

        category?.apply {
            // Clears every isSel so that only the tag chosen below is marked.
            this@WallpaperView.hasSubcategories = subs.isNotEmpty()
            this.subs.forEach {
                it.isSel = false
            }
            adapter = CategoryWallpaperAdapter(this)
            if (this@WallpaperView.hasSubcategories) {
                binding?.list?.apply {
                    setPadding(paddingLeft, 0, paddingRight, paddingBottom)
                }

                // subs is non-empty here, so subs[0] exists.
                if (this@WallpaperView.subcategory == null) {
                    this@WallpaperView.subcategory = this.subs[0]
                    this@WallpaperView.subcategory?.isSel = true
                }
                this@WallpaperView.subCategoryId = this@WallpaperView.subcategory?.subCategoryId ?: ""
                adapter?.onSubcategoryClick = object : SubcategoryListener {
                    override fun onSubcategoryClick(
                        bean: SubcategoryBean,
                        position: Int,
                        previousSelectedIndex: Int,
                        currentSelectedIndex: Int
                    ) {
                        // Tapping the already selected tag does nothing.
                        if (previousSelectedIndex == currentSelectedIndex) return
                        adapter?.apply {
                            this@WallpaperView.subcategory = bean

                            // 滚动到顶部
                            binding?.list?.smoothScrollToPosition(0)

                            // The list is cleared before reloading from page 1, so the new tag's
                            // results replace the old ones.
                            page = 1
                            wallpapers.clear()
                            notifyDataSetChanged()

                            // -1 means no tag was selected before.
                            if (previousSelectedIndex != -1) { // 还原上次选中状态
                                subs[previousSelectedIndex].isSel = false
                            }
                            val nowItemBean = subs[currentSelectedIndex] // 设置新的选中项
                            this@WallpaperView.subCategoryId = nowItemBean.subCategoryId
                            nowItemBean.isSel = true

                            loadData()
                        }
                    }

                }
            } else {
                binding?.list?.apply {
                    // Without a tag row, the list gets a 3dp top padding instead of 0.
                    setPadding(paddingLeft, DimensionUtil.dpToPx(3), paddingRight, paddingBottom)
                }
            }

            binding?.list?.adapter = adapter
            val layoutManager = GridLayoutManager(fragment.requireContext(), columnCount)
            // With 2 columns, position 0 takes both columns and positions 1 and 2 share the next
            // row.
            if (this@WallpaperView.hasSubcategories) { // 有次级分类时 次级分类标签行占满一整行
                binding?.refresh?.visibility = View.VISIBLE
                layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (position == 0) columnCount else 1
                    }
                }
            }
            binding?.list?.layoutManager = layoutManager
        }

        (binding?.header?.subtitle as View?)?.let {
            // Clicks on the header subtitle call loadData through ViewClickUtils' debounced
            // listener.
            ViewClickUtils.setDebouncedOnClickListener(it, 0L, { loadData() }, 1)
        }
    }

    // Maps the flags to views: animation to animation, error to header.toolbar, empty to
    // content.tabs, content to refresh. The load-more toggle runs even while isLoadingMore is
    // true.
    private fun updateViewVisibility(
        animation: Boolean, error: Boolean, empty: Boolean, content: Boolean
    ) {
        if (!isLoadingMore) {
            binding?.animation?.visibility = if (animation) View.VISIBLE else View.GONE
            (binding?.header?.toolbar as View?)?.visibility = if (error) View.VISIBLE else View.GONE
            (binding?.content?.tabs as View?)?.visibility = if (empty) View.VISIBLE else View.GONE
            // With subcategories, refresh stays visible so the tag row remains reachable on the
            // empty and error views.
            if (!hasSubcategories) {
                binding?.refresh?.visibility = if (content) View.VISIBLE else View.GONE
            } else {
                binding?.refresh?.visibility = View.VISIBLE // 有次级分类时 refresh始终展示
            }
        }
        binding?.refresh?.setEnableLoadMore(!(empty || error)) // 当显示空布局或错误布局时禁用加载更多
    }

    // Stops both the refresh and load-more spinners, whichever one started the load.
    private fun finishLoading() {
        isLoadingMore = false
        binding?.refresh?.finishLoadMore()
        isRefreshing = false
        binding?.refresh?.finishRefresh()
    }

    private fun isFirstPage(): Boolean {
        return page == 1
    }

    @SuppressLint("NotifyDataSetChanged")
    fun loadData() {
        if (isFirstPage()) { // 首次加载显示loading布局
            updateViewVisibility(animation = true, error = false, empty = false, content = false)
        }
        // Offline: the toast always shows, but the error view only on the first page. page is
        // unchanged, so the next call asks for the same page.
        if (!NetworkMonitor.getInstance().isConnected()) { // 无网络时
            if (isFirstPage()) {
                updateViewVisibility(false, true, false, false)
            }
            showToast(R.string.string_network_error)
            finishLoading()
        } else {
            // Runs in the fragment's lifecycleScope, not the view's. The ?. calls on binding do
            // nothing if the view was destroyed meanwhile.
            fragment.lifecycleScope.launch {
                val data: ApiResData<*>? = try {
                    // The hot type sends only page and limit; other categories also send category
                    // and subcategory ids.
                    if (category?.type == "hot") {
                        ApiClientHolder.getReportApi().getHotWallpapers(
                            page = page, limit = pageSize
                        )
                    } else {
                        categoryId = category?.id ?: ""
                        ApiClientHolder.getReportApi().getWallpapers(
                            category = categoryId,
                            subCategoryId = subCategoryId,
                            page = page,
                            limit = pageSize
                        )
                    }
                } catch (e: Exception) {
                    // Any exception becomes null and falls into the error branch below.
                    null
                }
                // The first call shows content. For page 1, the second call then decides empty or
                // content from the item count: zero items gives empty true, which also disables
                // load-more.
                if (data != null) {
                    updateViewVisibility(
                        animation = false,
                        error = false,
                        empty = false,
                        content = true
                    )
                    if (isFirstPage()) { // 首次加载
                        updateViewVisibility(
                            animation = false,
                            error = false,
                            empty = (data.result as LoadMoreData).data.isEmpty(),
                            content = (data.result as LoadMoreData).data.isNotEmpty()
                        )
                        adapter?.apply {
                            wallpapers.clear()
                            wallpapers.addAll((data.result as LoadMoreData).data)
                            notifyDataSetChanged()
                        }
                    } else {
                        adapter?.apply {
                            val dataList = (data.result as LoadMoreData).data
                            // The tag row sits at adapter position 0 and shifts wallpaper
                            // positions by one. With 15 wallpapers and a tag row, new items start
                            // at position 16.
                            val hasPosition = categoryBean.subs.isNotEmpty()
                            val length =if (hasPosition) wallpapers.size + 1 else wallpapers.size
                            wallpapers.addAll(dataList)
                            notifyItemRangeInserted(
                                length,
                                dataList.size
                            )
                        }
                    }
                    // A hasNext of 0 turns on no-more-data; any other value allows further loads.
                    if ((data.result as LoadMoreData).hasNext == 0) {
                        binding?.refresh?.setNoMoreData(true)
                    } else {
                        binding?.refresh?.setNoMoreData(false)
                    }
                    finishLoading() // 加载完毕

                    // Advanced after every successful response, even an empty one, and mirrored
                    // into the adapter's lastPage.
                    page++
                    adapter?.lastPage = page

                    // The adapter's hasNext follows the same value, but only a value of
                    // exactly 1 turns it on.
                    adapter?.hasNext = (data.result as LoadMoreData).hasNext == 1
                } else {
                    // page is not advanced, so the next load asks for the same page again.
                    showToast(R.string.string_network_error)
                    if (isFirstPage()) { // 首次加载显示网络错误布局
                        updateViewVisibility(
                            animation = false, error = true, empty = false, content = false
                        )
                    }
                    finishLoading()
                }
            }
        }
    }
}
