package com.tormebex.ota.bridge

import android.content.Context
import android.content.Intent
import com.tormebex.nsdk.ota.forceupdate.UpdateCheckListener

/**
 * Interface to abstract the implementation of the [ForceUpdater]
 */
internal interface ForceUpdateSource {
    /**
     * Reports the result through the listener rather than a return value.
     */
    fun checkIsNewVersionAvailable(listener: UpdateCheckListener)
    fun getIntent(context: Context): Intent
}
