package com.lemon.wallpaper.module.splash

import android.content.Context
import android.os.Bundle
import android.view.View
import app.base.SafeDialog
import com.lemon.wallpaper.R

/**
 * The privacy agreement shown on first start; agree and reject hand over to the listeners.
 */
class PrivacyDialog(context: Context) : SafeDialog(context, R.style.CommonDialogStyle) {

    var agreeListener: (() -> Unit)? = null
    var cancelListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_privacy)
        // The dialog cannot be cancelled, so back presses and taps outside do nothing and only the
        // two buttons act.
        setCancelable(false)
        // With no listener set, a button does nothing and the dialog stays open, because neither
        // click dismisses it.
        findViewById<View>(R.id.agree).setOnClickListener { agreeListener?.invoke() }
        findViewById<View>(R.id.reject).setOnClickListener { cancelListener?.invoke() }
    }
}
