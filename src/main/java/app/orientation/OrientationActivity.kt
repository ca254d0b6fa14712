/*
 * Keeps subclass activities in portrait unless the build characteristics mark the device as a
 * tablet, in which case orientation is left unspecified.
 */
package app.orientation

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

open class OrientationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        requestedOrientation = try {
            // Device characteristics from the hidden SystemProperties, e.g. "tablet" or "nosdcard"
            var characteristics = ""
            try {
                val clazz = classLoader.loadClass("android.os.SystemProperties")
                // The method is static, so the receiver passed to invoke is ignored. Any failure
                // other than IllegalArgumentException leaves characteristics empty, which results
                // in portrait.
                characteristics = clazz.getMethod("get", String::class.java)
                    .invoke(clazz, "ro.build.characteristics") as String
            } catch (e: IllegalArgumentException) {
                // The rethrown exception reaches the outer catch, which also falls back to
                // portrait.
                throw e
            } catch (e: Exception) {
            }
            if (characteristics.contains("tablet")) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // The orientation is requested before super.onCreate runs.
        super.onCreate(savedInstanceState)
    }
}
