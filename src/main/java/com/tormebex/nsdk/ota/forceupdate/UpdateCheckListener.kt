package com.tormebex.nsdk.ota.forceupdate

/**
 * This interface is a listener that is invoked once the check is complete.
 */
interface UpdateCheckListener {

    /**
     * This gives back you the result of the check.
     *
     * @param isNewVersionAvailable is true if the version of the config is newer than the one
     * the app is currently having.
     */
    fun onVersionCheckCompleted(isNewVersionAvailable: Boolean): Unit
}
