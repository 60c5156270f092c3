package com.tormebex.nsdk.ota.configupdate.update.check

import com.tormebex.nsdk.ota.configupdate.update.model.ComponentInfo

/**
 * Retrieves latest version of each component
 */
internal interface UpdateChecker {
    /**
     * The block receives the list asynchronously; an empty list stands for both a failed check and
     * no components.
     */
    fun checkConfiguration(block: (List<ComponentInfo>) -> Unit)
}
