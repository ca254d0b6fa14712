/*
 * Holds a page number and category selection, plus a mutable local wallpaper list with its index
 * and a has-next flag.
 */
package com.lemon.wallpaper.bean

data class WallpaperDetailIntentBean(
    val lastPage: Int,
    val wallpaperIntentCategoryBean: WallpaperIntentCategoryBean
) {
    private var mLocalIndex = -1
    private val mLocalList = mutableListOf<WallpaperBean>()
    private var mIsHadNext = true


    /**
     * A null list keeps the old index and items but still updates the has-next flag.
     */
    fun localList(index: Int, list: List<WallpaperBean>?,isHadNext:Boolean) {
        mIsHadNext = isHadNext
        if (list != null) {
            mLocalIndex = index
            mLocalList.clear()
            mLocalList.addAll(list)
        }
    }

    public fun localIndex() = mLocalIndex
    public fun localList(): List<WallpaperBean> = mLocalList
    public fun isHadNext() = mIsHadNext
}
