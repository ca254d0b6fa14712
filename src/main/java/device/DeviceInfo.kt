/*
 * Collects device, app and locale attributes in one object; most are lazy values computed on first
 * read and cached for the process, while countryCode, appLanguage and getSimOperator are
 * recomputed on every access. Screen size, IMEI and SIM operator come from system services reached
 * through the application context. getToken resolves a persistent token under a lock on
 * TokenStore's class. It prefers TokenStore.getToken, then a system settings entry, then a newly
 * generated value, and writes the choice back to whichever store lacks it. The result is cached in
 * TokenStore.token, so later calls skip the lookup while it stays valid.
 */
package device

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.WindowManager
import com.lemon.wallpaper.R
import com.lemon.wallpaper.app.LemonApplication
import token.TokenStore
import util.LanguageList
import util.NetworkMonitor
import util.StringResources
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Objects

object DeviceInfo {
    val PLATFORM = "android"
    val SDK_VERSION = Build.VERSION.SDK_INT.toString()
    val countryCode: String
        get() = "cn"

    /**
     * The first read fixes the value, so later rotation or window changes are not reflected. On
     * API 30+ the current window bounds are used, while older versions ask for the display's real
     * size including system bars.
     */
    val screenHeight: Int by lazy {
        val manager: WindowManager =
            LemonApplication.getAppContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager

        val height = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = manager.currentWindowMetrics
            windowMetrics.bounds.height()
        } else {
            @Suppress("DEPRECATION")
            val point = Point()
            @Suppress("DEPRECATION")
            manager.defaultDisplay.getRealSize(point)
            point.y
        }
        return@lazy height
    }

    /**
     * Mirrors screenHeight, with the same API split and one-time caching, but takes the width.
     */
    val screenWidth: Int by lazy {
        val manager: WindowManager =
            LemonApplication.getAppContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager

        val width = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = manager.currentWindowMetrics
            windowMetrics.bounds.width()
        } else {
            @Suppress("DEPRECATION")
            val point = Point()
            @Suppress("DEPRECATION")
            manager.defaultDisplay.getRealSize(point)
            point.x
        }
        return@lazy width
    }

    val deviceModel: String by lazy {
        Build.MODEL
    }
    val brand: String by lazy {
        Build.BRAND
    }
    val osVersion: String by lazy {
        Build.VERSION.RELEASE
    }
    val densityDpi: String by lazy {
        // System resources give the display density without any app configuration override, as a
        // decimal string.
        Resources.getSystem().displayMetrics.densityDpi.toString()
    }
    val packageName: String by lazy {
        "com.lemon.wallpaper"
    }
    val appCode: Int by lazy {
        10001
    }
    val appVersion: String by lazy {
        "1.0.1"
    }
    val channel: String by lazy {
        "yingyongbao"
    }

    val imei: String by lazy {
        // From API 29 onward the result is always the empty string; below that, any reflection or
        // permission failure also collapses to it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Pre-Android 10: read the IMEI via reflection
            try {
                val telephonyManager = LemonApplication.getAppContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                telephonyManager.javaClass.getMethod("getImei").invoke(telephonyManager) as String
            } catch (e: Exception) {
                ""
            }
        } else {
            // Android 10+
            ""
        }
    }

    val imeiMd5: String by lazy {
        var imei = imei
        try {
            // If MD5 is unavailable, the raw imei value is returned unchanged.
            val md = MessageDigest.getInstance("MD5")
            val array = md.digest(imei.toByteArray(charset("UTF-8")))
            val sb = StringBuffer()
            for (i in array.indices) {
                // Masking with 0xFF turns a negative byte such as -1 into 255, so the hex is "ff"
                // rather than a sign-extended "ffffffff"; a byte 0x0A gives "a", padded below to
                // "0a", so the 16 digest bytes always yield 32 characters.
                var hex = Integer.toHexString(array[i].toInt() and 0xFF)
                if (hex.length < 2) {
                    hex = "0$hex"
                }
                sb.append(hex)
            }
            imei = sb.toString().uppercase()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        imei
    }
    val phoneService: String
        get() = "phone"

    val appLanguage: String
        get() {
            val langCode = StringResources.getStringRes(R.string.current_language)
            var language: String? = null
            // Each entry matches when elements 1 and 2 concatenated equal the resource string; for
            // "zh" and "CN" the key "zhCN" yields "zh-CN", and an empty element 2 yields element 1
            // alone.
            for (lang in LanguageList.LANGUAGES) {
                if (TextUtils.equals(lang.get(1) + lang.get(2), langCode)) {
                    if (TextUtils.isEmpty(lang.get(2))) {
                        language = lang.get(1)
                    } else {
                        language = lang.get(1) + "-" + lang.get(2)
                    }
                    break
                }
            }

            return language ?: "English"
        }

    fun getSimOperator(): String {
        Objects.requireNonNull(NetworkMonitor.getInstance())
        val telephonyManager = LemonApplication.getAppContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager;
        // Any exception while reading the operator code is reported as "0".
        return try {
            telephonyManager.simOperator
        } catch (e: Exception) {
            "0"
        }
    }

    fun getToken(): String {
        val applicationContext = LemonApplication.getAppContext()
        // Locking on the class object serialises callers, so lookup, generation and write-back run
        // for one caller at a time.
        synchronized(TokenStore::class.java) {

            // The slow path runs only when the cached token is empty or rejected by
            // TokenStore.isInvalid.
            if(TextUtils.isEmpty(TokenStore.token) || TokenStore.isInvalid(TokenStore.token)){
                // Starts true so every branch that does not adopt tm persists the chosen token
                // through saveToken.
                var mustUpdateTM = true
                var mustUpdateTelID = false
                val tm = TokenStore.getToken(applicationContext)

                var telID_token: String? = null
                // A failed read leaves telID_token null, which TextUtils.isEmpty treats as absent,
                // leading to generation.
                try {
                    telID_token = Settings.System.getString(
                            applicationContext.contentResolver,
                            "android.{F46B117B-CBC7-4ac2-8F3C-43C1649DC760}"
                    )
                } catch (e: Exception) {
                }

                //choose token, priority: tm > telID_token > newly generated
                if(TokenStore.isInvalid(tm)){
                    //tm is invalid
                    if(TextUtils.isEmpty(telID_token)){
                        //not exists, generate
                        TokenStore.token = TokenStore.generate(applicationContext)
                        mustUpdateTelID = true
                    }else if(!TokenStore.isInvalid(telID_token)){
                        //use telID_token
                        TokenStore.token = telID_token
                        mustUpdateTelID = false
                    }else{
                        //telID_token is invalid
                        TokenStore.token = TokenStore.generate(applicationContext)
                        mustUpdateTelID = true
                    }
                }else{
                    //use tm
                    TokenStore.token = tm
                    mustUpdateTM = false
                    // Settings are rewritten unless they already hold the token kept in
                    // TokenStore.
                    mustUpdateTelID = if(TokenStore.isInvalid(telID_token) || telID_token != tm){
                        true} else{
                        false
                    }
                }

                // Both writes use the token just chosen and run inside the lock.
                if(mustUpdateTM) {
                    TokenStore.saveToken(applicationContext, TokenStore.token)
                }
                if(mustUpdateTelID) {
                    TokenStore.setTelID(applicationContext, TokenStore.token)
                }
            }

            return TokenStore.token
        }
    }
}
