/*
 * Each request runs in the fragment's lifecycleScope, so it is cancelled along with the fragment,
 * and it reports back through a callback on that same fragment. A thrown exception and a ret other
 * than 200 both reach the callback as null rather than as an error.
 */
@file:JvmName("OnlineMediaSource")

package app.media

import androidx.lifecycle.lifecycleScope
import com.lemon.wallpaper.bean.ApiResData
import com.lemon.wallpaper.bean.LoadMoreData
import com.lemon.wallpaper.bean.WallpaperBean
import com.media.picker.bean.MediaOnlineInfo
import com.media.picker.bean.MpCategory
import device.ApiClientHolder
import kotlinx.coroutines.launch

/**
 * The online picker's data, from the app's own server: its categories, and each category's
 * wallpapers page by page ("hot" through the hot list).
 */
const val ONLINE_PAGE_SIZE = 15

fun requestCategories(fragment: PickerOnlineFragment) {
    fragment.lifecycleScope.launch {
        val res = try {
            ApiClientHolder.getReportApi().getCategories()
        } catch (e: Exception) {
            null
        }
        val categories = if (res?.ret == 200) res.result else null
        // Ids are list positions, so the third category gets id 2. The server's id goes into code,
        // and missing type and code fall back to empty strings, but name may stay null.
        fragment.onCategoriesLoaded(categories?.mapIndexed { index, bean ->
            MpCategory().apply {
                id = index.toLong()
                code = bean.categoryInfo?.id ?: ""
                category = bean.type ?: bean.categoryInfo?.type ?: ""
                name = bean.name ?: bean.categoryInfo?.name
            }
        })
    }
}

fun requestPage(fragment: PickerGalleryFragment) {
    // With no category set, nothing is requested and onPageLoaded is never called.
    val category = fragment.category ?: return
    val page = fragment.page
    fragment.lifecycleScope.launch {
        val res: ApiResData<LoadMoreData<WallpaperBean>>? = try {
            // Only the category value hot goes to the hot list, which takes no code; every other
            // category is fetched by its code.
            if (category.category == "hot") {
                ApiClientHolder.getReportApi().getHotWallpapers(page, ONLINE_PAGE_SIZE)
            } else {
                ApiClientHolder.getReportApi().getWallpapers(category.code ?: "", "", page, ONLINE_PAGE_SIZE)
            }
        } catch (e: Exception) {
            null
        }
        val data = if (res?.ret == 200) res.result else null
        // There are more pages only when hasNext equals 1. A failed request reports null items and
        // false, and items with no imageInfo get id 0 and a null url.
        fragment.onPageLoaded(data?.data?.map { wallpaper ->
            MediaOnlineInfo().apply {
                id = wallpaper.imageInfo?.id ?: 0L
                url = wallpaper.imageInfo?.url
                preUrl = url
                categoryCode = category.code
            }
        }, data?.hasNext == 1)
    }
}
