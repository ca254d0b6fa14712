/*
 * Pairs a required category with a subcategory that may be null.
 */
package com.lemon.wallpaper.bean

data class WallpaperIntentCategoryBean(
    val categoryBean: CategoryInfoBean,
    val subcategoryBean: SubcategoryBean?
)
