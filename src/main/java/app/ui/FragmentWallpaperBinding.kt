package app.ui

/** One category page's grid binding is the list binding of kind 0. */
typealias FragmentWallpaperBinding = RefreshBinding
