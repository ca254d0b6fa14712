@file:JvmName("ToastKt")

package util

import android.widget.Toast
import com.lemon.wallpaper.app.LemonApplication

/**
 * Shows a short toast with the string resource's text.
 */
fun showToast(resId: Int) = showToast(StringResources.getStringRes(resId))

/**
 * Shows a short toast with the given text.
 */
fun showToast(msg: String) {
    // Uses the application context so that callers without an activity can show it. makeText needs
    // a thread with a Looper, normally the main thread.
    Toast.makeText(LemonApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show()
}
