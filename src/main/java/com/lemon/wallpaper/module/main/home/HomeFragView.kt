/*
 * Inflates the frag_home layout into a FooterBinding, then sets up its toolbar title, category tab
 * strip, pager and two debounced click listeners. loadCategories shows a loading dialog, checks
 * connectivity, fetches categories in the fragment's lifecycleScope and hands a rebuilt
 * CategoryInfoBean list to the lazily created pager adapter. updateViewState switches between the
 * error view and the tab strip and closes the dialog. Every view access goes through the nullable
 * binding, so calls made after onDestroyView do nothing.
 */
package com.lemon.wallpaper.module.main.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lemon.wallpaper.R
import com.lemon.wallpaper.base.FragmentView
import com.lemon.wallpaper.bean.CategoryInfoBean
import com.lemon.wallpaper.widget.AppToolbar
import app.ui.FooterBinding
import app.wallpaper.category.CategoryPagerAdapter
import device.ApiClientHolder
import widget.ViewClickUtils
import app.mine.tabs.TabFontStyler
import listener.CategoryListClickListener
import listener.HomeRetryClickListener
import kotlinx.coroutines.launch
import viewmodel.AppViewModel
import util.NetworkMonitor
import dialog.LoadingDialog
import androidx.viewbinding.ViewBindings

class HomeFragView : FragmentView() {

    /**
     * Null until createBinding succeeds and again after onDestroyView.
     */
    var binding: FooterBinding? = null

    val categoryAdapter = lazy { CategoryPagerAdapter(getFragment()) }
    /**
     * Built on the first getLoadingDialog call; if construction throws, for example because
     * requireContext fails on an unattached fragment, lazy caches null and no dialog is ever
     * shown.
     */
    private val loadingDialog = lazy {
        try {
            LoadingDialog(getFragment().requireContext())
        } catch (e: Exception) {
            null
        }
    }
    /**
     * The same list instance is cleared and refilled on each successful load and passed to the
     * adapter.
     */
    val categoryInfos = mutableListOf<CategoryInfoBean>()
    var viewModel: AppViewModel? = null
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewBinding {
        val view = inflater.inflate(R.layout.frag_home, container, false)
        // 逐个查找必需的子视图，缺失时抛出异常
        var missingId = R.id.homeTabLayout
        val tabLayout = ViewBindings.findChildViewById(view, R.id.homeTabLayout) as TabLayout?
        if (tabLayout != null) {
            missingId = R.id.homeViewPager
            val viewPager = ViewBindings.findChildViewById(view, R.id.homeViewPager) as ViewPager2?
            if (viewPager != null) {
                missingId = R.id.includeNetErr
                val subtitleView = ViewBindings.findChildViewById<View>(view, R.id.includeNetErr)
                if (subtitleView != null) {
                    // The included error layout gets its own FooterBinding through bind.
                    val subtitle = FooterBinding.bind(subtitleView)
                    missingId = R.id.ivHomeCategory
                    val action = ViewBindings.findChildViewById(view, R.id.ivHomeCategory) as AppCompatImageView?
                    if (action != null) {
                        missingId = R.id.toolbar
                        val toolbar = ViewBindings.findChildViewById(view, R.id.toolbar) as AppToolbar?
                        if (toolbar != null) {
                            val binding = FooterBinding(
                                view as ConstraintLayout,
                                tabLayout,
                                viewPager,
                                subtitle,
                                action,
                                toolbar
                            )
                            this.binding = binding
                            return binding
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView(owner: LifecycleOwner) {
        binding = null
    }

    override fun onViewCreated(owner: LifecycleOwner) {

        (binding?.toolbar as AppToolbar?)?.setTitle(R.string.app_name)


        binding?.tabLayout?.tabRippleColor = null
        binding?.tabLayout?.addOnTabSelectedListener(TabFontStyler())



        binding?.viewPager?.apply {
            // Keeps one page on each side of the current one alive.
            offscreenPageLimit = 1
            adapter = categoryAdapter.value

            // The mediator is attached only after the adapter is set, because
            // TabLayoutMediator.attach throws when the ViewPager2 has no adapter.
            val mediator = binding?.tabLayout?.let {
                TabLayoutMediator(it, this, CategoryTabStrategy(this@HomeFragView))
            }
            mediator?.attach()
            currentItem = 0
        }

        ((binding?.subtitle as FooterBinding?)?.subtitle as View?)?.let { ViewClickUtils.setDebouncedOnClickListener(it, 0L, HomeRetryClickListener(this), 1) }

        (binding?.action as View?)?.let { ViewClickUtils.setDebouncedOnClickListener(it, 0L, CategoryListClickListener(this), 1) }
    }

    fun getLoadingDialog(): LoadingDialog? {
        // May return null when the dialog could not be created, so every caller uses a safe call.
        return loadingDialog.value
    }


    fun loadCategories() {

        // Before reloading, hides the error view, makes the tabs invisible and closes any showing
        // dialog.
        updateViewState(false, false)

        // takeIf skips show when the dialog is already visible.
        getLoadingDialog()?.takeIf { !it.isShowing } ?.show()

        // 检查网络状态
        if (!NetworkMonitor.getInstance().isConnected()) {
            // When offline, no request is made: the dialog closes, the error view is shown and the
            // tabs stay hidden.
            updateViewState(true, false)
            return
        }

        // 启动协程加载分类菜单
        getFragment().lifecycleScope.launch {
            // Any exception from the request becomes null and is handled like a failed load.
            val result = try {
                ApiClientHolder.getClient().getCategories()
            } catch (e: Exception) {
                null
            }

            if (result != null) {
                updateViewState(false, true)

                // 处理分类数据
                categoryInfos.clear()

                // A null result list leaves categoryInfos empty, and the adapter still receives
                // that empty list.
                result.result?.forEach { category ->
                    if (category.categoryInfo == null) {
                        // 创建一个新对象
                        val newCategory = CategoryInfoBean().apply {
                            // A category without categoryInfo becomes a new bean carrying only its
                            // name and type.
                            name = category.name
                            type = category.type
                        }
                        categoryInfos.add(newCategory)
                    } else {
                        // 直接添加categoryInfo
                        category.categoryInfo?.let { info ->
                            info.type = category.type
                            // The existing info object is added as is, after its type is
                            // overwritten with the category's type.
                            categoryInfos.add(info)
                        }
                    }
                }

                // 更新适配器
                categoryAdapter.value.setCategories(categoryInfos)
            } else {
                // A failed request shows the error view and leaves the tabs hidden.
                updateViewState(true, false)
            }
        }
    }



    /**
     * noData controls the error view (VISIBLE or GONE) and hasData controls the tab strip; both
     * flags false hide both.
     */
    fun updateViewState(noData: Boolean, hasData: Boolean) {
        getLoadingDialog()?.takeIf { it.isShowing }?.dismiss()
        ((binding?.subtitle as FooterBinding?)?.toolbar as View?)?.visibility = if (noData) View.VISIBLE else View.GONE

        // INVISIBLE rather than GONE, so the tab strip keeps its layout space while hidden.
        binding?.tabLayout?.visibility = if (hasData) View.VISIBLE else View.INVISIBLE


    }

}

// frag_home's tab strip and pager in FooterBinding kind 1
private val FooterBinding.tabLayout get() = image as TabLayout?
private val FooterBinding.viewPager get() = title as ViewPager2?
