/*
 * A view whose height is always the status bar height, whatever height its parent asks for, and
 * whose width comes from the parent's spec. The height is worked out once in init: from window
 * insets on API 30 and above, from the platform status_bar_height dimen below that, or from the
 * app's default dimen if these give 0.
 */
package com.lemon.wallpaper.widget

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import com.lemon.wallpaper.R
import com.lemon.wallpaper.app.LemonApplication

class StatusBar(context: Context, attrs: AttributeSet) : View(context, attrs, 0) {

    private var statusBarHeight: Int

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val specHeight = MeasureSpec.makeMeasureSpec(statusBarHeight, MeasureSpec.EXACTLY)
        // getDefaultSize returns the size of an EXACTLY spec, so the parent's height spec is never
        // used. For example, a 24 px strip measures 24 tall even inside a match_parent layout.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), getDefaultSize(statusBarHeight, specHeight))
    }

    init {
        val windowManager: WindowManager = LemonApplication.instance.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            // getInsetsIgnoringVisibility gives the height even while the status bar is hidden.
            statusBarHeight = windowMetrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.statusBars()).top
        } else {
            //这里的意思是根据dimen.xml里面定义的尺寸来
            val resources = Resources.getSystem()
            val resourceId =  resources.getIdentifier("status_bar_height","dimen","android")
            var result = 0
            if (resourceId > 0) {
                result = resources.getDimensionPixelSize(resourceId)
            }
            statusBarHeight = result
        }
        // A zero height from either path falls back to the app's own status_bar_default_height
        // dimen, so the view never measures as 0 tall.
        if (statusBarHeight == 0) {
            statusBarHeight = LemonApplication.instance.resources.getDimension(R.dimen.status_bar_default_height).toInt()
        }
    }
}
