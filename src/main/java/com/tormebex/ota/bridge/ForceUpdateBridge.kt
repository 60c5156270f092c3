/*
 * Forwards both ForceUpdateSource calls to the static ForceUpdater, so callers can rely on the
 * interface rather than the singleton.
 */
package com.tormebex.ota.bridge

import android.content.Context
import android.content.Intent
import com.tormebex.nsdk.ota.forceupdate.ForceUpdater
import com.tormebex.nsdk.ota.forceupdate.UpdateCheckListener

internal class ForceUpdateBridge : ForceUpdateSource {
    override fun checkIsNewVersionAvailable(listener: UpdateCheckListener)
            = ForceUpdater.checkIsNewVersionAvailable(listener)

    override fun getIntent(context: Context): Intent = ForceUpdater.getIntent(context)
}
