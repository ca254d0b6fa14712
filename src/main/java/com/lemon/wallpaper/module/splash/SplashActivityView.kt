/*
 * Gates entry to the main screen behind a stored privacy-consent flag. When the flag is set, each
 * onStart schedules a delayed switch to MainActivity. Otherwise it shows a PrivacyDialog whose
 * agree action stores the flag and switches at once. Either path starts MainActivity and then
 * finishes this activity.
 */
package com.lemon.wallpaper.module.splash

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.lemon.wallpaper.base.ActivityView
import com.lemon.wallpaper.module.main.MainActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.ActivitySplashBinding
import util.SpUtils

class SplashActivityView : ActivityView() {

    companion object {
        /**
         * Wait in milliseconds before enterMainActivity opens the main screen.
         */
        private const val ENTER_DELAY_TIME = 2000L
    }

    var privacyDialog: PrivacyDialog? = null
    var enterJob: Job? = null

    init {
        Handler(Looper.myLooper()!!)
    }

    override fun onStart(owner: LifecycleOwner) {
        if (SpUtils.getInstance().sp.getBoolean("key_is_agree_privacy", false)) {
            enterMainActivity()
        } else {
            // A second onStart while the dialog is on screen does not stack another one, but a
            // dismissed dialog is replaced by a new one on the next onStart.
            if (privacyDialog == null || privacyDialog?.isShowing == false) {
                privacyDialog = PrivacyDialog(activity).apply {
                    agreeListener = {
                        dismiss()
                        SpUtils.getInstance().sp.edit().putBoolean("key_is_agree_privacy", true).apply()
                        MainActivity.startMainActivity(activity)
                        activity.finish()
                    }
                    // Cancel only hides the dialog without storing the flag, so the dialog comes
                    // back on the next onStart.
                    cancelListener = { dismiss() }
                }
                privacyDialog?.show()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, bundle: Bundle?): ViewBinding {
        return ActivitySplashBinding.inflate(activity.layoutInflater)
    }

    fun enterMainActivity() {
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        // The launch is tied to the activity lifecycle, so only its destruction cancels the
        // switch; a return during the 2000 ms wait keeps the wait already running.
        if (enterJob?.isActive == true) {
            return
        }
        enterJob = activity.lifecycleScope.launch {
            delay(ENTER_DELAY_TIME)
            MainActivity.startMainActivity(activity)
            activity.finish()
        }
    }
}
