package com.tormebex.nsdk.ota.forceupdate.config

/**
 * Entity for storing the parsed remote config.
 *
 * @property version
 * The remote version extracted from the remote config.
 * @property downloadUrl
 * The download link to the new version.
 */
data class RemoteConfig(val version: String, val downloadUrl: String) {
    /**
     * EMPTY is the shared fallback returned whenever a fetch fails or the body is unusable.
     */
    companion object {
        val EMPTY = RemoteConfig("", "")
    }
}
