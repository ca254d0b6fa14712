/*
 * Holds the detail screen's shared state in a singleton: the shown list, selected position,
 * category, mode, page number and whether more pages exist. verticalData fills this state from the
 * list page's intent bean, requestData fetches one more page of 15 through an endpoint chosen by
 * the category type, and reset clears it. Callers read and write the fields directly.
 */
package detail

import android.text.TextUtils
import com.google.gson.Gson
import com.lemon.wallpaper.bean.WallpaperDetailIntentBean
import com.lemon.wallpaper.bean.LoadMoreData
import com.lemon.wallpaper.bean.WallpaperBean
import com.lemon.wallpaper.bean.WallpaperIntentCategoryBean
import com.lemon.wallpaper.module.detail.WallpaperListType
import device.ApiClientHolder
import util.LogHelper

object WallpaperDetailManager {
    // 当前显示的列表
    @JvmField
    var wallpapers = ArrayList<WallpaperBean>()

    // 当前显示的壁纸位置
    @JvmField
    var selectedIndex = -1

    // 当前显示的分类
    @JvmField
    var intentCategory: WallpaperIntentCategoryBean? = null

    // 当前的显示模式，1 为默认模式
    @JvmField
    var mode = 1
    // 当前页
    @JvmField
    var pageNo = 1
    // 是否还有更多
    @JvmField
    var hasMore = true

    /**
     * Both verticalData and reset set mode back to 1.
     */
    fun isModeDefault(): Boolean {
        return mode == 1
    }

    // 请求更多数据
    suspend fun requestData(
        pageNo: Int,
        categoryInfo: WallpaperBean.CategoryInfoBean?
    ): LoadMoreData<WallpaperBean> {
        // 热门分类
        if (TextUtils.equals(intentCategory?.categoryBean?.type ?: "", "hot")) {
            LogHelper.logVerbose("WallpaperDetailManager", "请求热门数据")
            // Hot, collected and downloaded lists send no category ids, only the page number and a
            // page size of 15.
            return ApiClientHolder.reportApi().getHotWallpapers(pageNo, 15).result
        }
        // 收藏列表
        if (TextUtils.equals(intentCategory?.categoryBean?.type ?: "", "collect")) {
            LogHelper.logVerbose("WallpaperDetailManager", "请求收藏数据")
            return ApiClientHolder.reportApi().getCollectedWallpapers(pageNo, 15).result
        }
        // 下载列表
        if (TextUtils.equals(intentCategory?.categoryBean?.type ?: "", "download")) {
            LogHelper.logVerbose("WallpaperDetailManager", "请求下载数据")
            return ApiClientHolder.reportApi().getDownloadedWallpapers(pageNo, 15).result
        }
        // 其他分类
        LogHelper.logVerbose("WallpaperDetailManager", "请求普通数据")
        // Any other type, or a missing category, lands here. The intent category's id takes
        // precedence over categoryInfo, and the subcategory defaults to an empty string. The
        // pageNo parameter shadows the field, so this method neither reads nor advances the stored
        // page.
        return ApiClientHolder.reportApi().getWallpapers(
            intentCategory?.categoryBean?.id ?: categoryInfo?.id.toString(),
            intentCategory?.subcategoryBean?.subCategoryId ?: "", pageNo, 15
        ).result
    }

    // Default (vertical) mode: takes over the list page's category, next page and loaded list; the
    // list is copied through Gson, so the detail screen works on its own beans.
    fun verticalData(bean: WallpaperDetailIntentBean) {
        mode = 1
        intentCategory = bean.wallpaperIntentCategoryBean
        pageNo = bean.lastPage
        hasMore = bean.isHadNext()
        selectedIndex = bean.localIndex()
        val userListType = WallpaperListType().type
        val list: List<WallpaperBean> = Gson().fromJson(Gson().toJson(bean.localList()), userListType)
        // Clearing and refilling keeps the same ArrayList instance, so code holding this reference
        // sees the new contents.
        wallpapers.clear()
        wallpapers.addAll(list)
    }

    fun reset() {
        hasMore = true
        // pageNo is 0 here, while verticalData later copies it from the intent bean.
        pageNo = 0
        selectedIndex = -1
        mode = 1
        wallpapers.clear()
        intentCategory = null
    }
}
