package com.tormebex.nsdk.ota.configupdate

import com.tormebex.nsdk.ota.configupdate.config.ComponentConfiguration

/**
 * Used for notifying about the updated configurations
 */
interface UpdateListener {
    /**
     * Receives the updated component configurations pushed by a fetch started through the fetcher.
     */
    fun onUpdate(configs: List<ComponentConfiguration>)
}
