package com.tormebex.nsdk.ota.forceupdate.state.view

/**
 * ForceUpdateActivity forwards back presses only to its first fragment, and only when that
 * fragment implements this.
 */
interface StateView {
    /**
     * Views should return true if they consume the back event, or false to let super handle it.
     */
    fun onBackPressed(): Boolean
}
