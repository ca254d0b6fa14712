package com.lemon.wallpaper.app

import android.app.Application
import android.content.Context
import com.lemon.wallpaper.module.main.ExitHelper

/**
 * The application: keeps itself reachable for the code that needs a context outside a screen.
 */
class LemonApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set first so getAppContext works. Calling it before onCreate throws
        // UninitializedPropertyAccessException.
        instance = this
        // Registered once here, so ExitHelper sees every activity created afterwards.
        registerActivityLifecycleCallbacks(ExitHelper())
    }

    companion object {
        lateinit var instance: LemonApplication

        @JvmStatic
        fun getAppContext(): Context = instance.applicationContext
    }
}
