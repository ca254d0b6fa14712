/*
 * A CardView toolbar that inflates layout_toolbar into itself, exposes its back icon and title,
 * and passes back clicks to onBackClickListener. When the with_status_bar attribute is true, it
 * keeps a strip of statusBarHeight at its top. onMeasure adds that strip to its own height,
 * measureChild takes it off an exact child height, and onLayout moves every child down below it.
 * statusBarHeight is worked out once in init: from window insets on API 30 and above, from the
 * platform status_bar_height dimen below that, or from an app dimen when these give 0.
 */
package com.lemon.wallpaper.widget

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.lemon.wallpaper.R
import com.lemon.wallpaper.app.LemonApplication
import util.StringResources.getStringRes

// 第三个参数为默认样式属性 id（CardView 的 cardViewStyle）
class AppToolbar(context: Context, attrs: AttributeSet) : CardView(context, attrs, androidx.cardview.R.attr.cardViewStyle) {

    /**
     * These views are looked up on first use, which has to come after init has inflated
     * layout_toolbar.
     */
    val ivBack: ImageView by lazy { findViewById(R.id.ai_toolbar_back) }
    val tvTitle: TextView by lazy { findViewById(R.id.ai_toolbar_title) }
    val title: String? get() = tvTitle.text?.toString()
    /**
     * Set once in init and never changed afterwards; it is 0 in the layout editor.
     */
    private var statusBarHeight: Int
    private var fitStatusBar = false
    var onBackClickListener: (() -> Unit)? = null

    fun setBackVisible(visible: Boolean) {
        ivBack.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setTitle(title: String) {
        tvTitle.text = title
    }

    fun setTitleColor(@ColorInt color: Int) {
        tvTitle.setTextColor(color)
    }

    /**
     * The color is read through the application context, not through this view's own context.
     */
    fun setTitleColorRes(@ColorRes colorRes: Int) {
        tvTitle.setTextColor(ContextCompat.getColor(LemonApplication.instance, colorRes))
    }

    fun setTitle(@StringRes stringRes: Int) {
        tvTitle.text = getStringRes(stringRes)
    }

    override fun measureChild(child: View, parentWidthMeasureSpec: Int, parentHeightMeasureSpec: Int) {
        // 计算子。
        var heightMeasureSpec = parentHeightMeasureSpec
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // Only an exact height is reduced. For example, an exact 56 with a 24 strip gives children
        // 32. AT_MOST and UNSPECIFIED specs pass through unchanged.
        if (heightMode == MeasureSpec.EXACTLY && fitStatusBar) {
            val applyHeight = heightSize - statusBarHeight
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(applyHeight, heightMode)
        }
        super.measureChild(child, parentWidthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        if (fitStatusBar) {
            val childCount = childCount
            for (i in 0 until childCount) {
                val childAt: View = getChildAt(i)
                // The children are moved down to sit below the padding and the status bar strip,
                // in this view's own coordinates; their left, right and height stay as
                // super.onLayout and the measure gave them.
                val childTop = paddingTop + statusBarHeight
                childAt.layout(childAt.left, childTop, childAt.right, childTop + childAt.measuredHeight)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 计算自身。
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (fitStatusBar) {
            val widthMode = MeasureSpec.getMode(widthMeasureSpec)
            val widthSize = MeasureSpec.getSize(widthMeasureSpec)
            val heightMode = MeasureSpec.getMode(heightMeasureSpec)
            val heightSize = MeasureSpec.getSize(heightMeasureSpec)

            var applyHeight = heightSize

            // Under AT_MOST or UNSPECIFIED (wrap_content) the height super measured for the
            // content is used, and the status bar strip is added to it as to an exact height.
            if (heightMode == MeasureSpec.EXACTLY) {
                // For example, an exact 56 with a 24 strip becomes 80, so the toolbar ends up
                // taller than the size it was given.
                applyHeight += statusBarHeight
            } else {
                applyHeight = measuredHeight + statusBarHeight
            }
            // The width is the spec size, not the width super measured.
            setMeasuredDimension(widthSize, applyHeight)
        }
    }

    init {
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.AppToolbar)
        fitStatusBar = typedArray.getBoolean(R.styleable.AppToolbar_with_status_bar, false)
        typedArray.recycle()
        // The layout editor gets no strip, so previews skip the window and system resource
        // lookups.
        if (isInEditMode) {
            statusBarHeight = 0
        } else {
            val windowManager: WindowManager = LemonApplication.instance.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            var result = 0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = windowManager.currentWindowMetrics
                statusBarHeight = windowMetrics.windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.statusBars()).top
            } else {
                //这里的意思是根据dimen.xml里面定义的尺寸来
                val resources: Resources = Resources.getSystem()
                // This looks the dimen up by name in the platform package. If it is not found the
                // id is 0, and result stays 0.
                val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
                if (resourceId > 0) {
                    result = resources.getDimensionPixelSize(resourceId)
                }
                statusBarHeight = result
            }
            // A zero height from either path falls back to the app's own status_bar_default_height dimen.
            if (statusBarHeight == 0) {
                statusBarHeight = LemonApplication.instance.resources.getDimension(R.dimen.status_bar_default_height).toInt()
            }
        }
        inflate(context, R.layout.layout_toolbar, this)
        // The listener is read at click time, so it can be set or replaced after construction;
        // until then, clicks do nothing.
        ivBack.setOnClickListener {
            onBackClickListener?.invoke()
        }
    }
}
