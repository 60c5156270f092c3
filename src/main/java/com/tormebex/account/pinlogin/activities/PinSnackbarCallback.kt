/*
 * A snackbar callback that passes each dismissal, with the snackbar and its dismiss event, to a
 * DismissListener before the default handling. Without a listener, it uses the one NoOpFactory
 * builds.
 */
package com.tormebex.account.pinlogin.activities

import com.google.android.material.snackbar.Snackbar
import com.tormebex.util.NoOpFactory

class PinSnackbarCallback(private val listener: DismissListener = NoOpFactory.noOpOf(DismissListener::class.java)) : Snackbar.Callback() {

    interface DismissListener {
        fun onPinSnackbarDismissed(transientBottomBar: Snackbar?, event: Int)
    }

    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
        listener.onPinSnackbarDismissed(transientBottomBar, event)
        super.onDismissed(transientBottomBar, event)
    }
}
