/*
 * Settings for an update check; name, version and locale go into the config request.
 */
package com.tormebex.nsdk.ota.forceupdate.config

import java.util.Locale

data class ForceUpdateConfig(
    val appName: String = "",
    val appVersion: String = "",
    val configHost: String = "",
    val configLocale: Locale = Locale.UK,
    val isRequired: Boolean = true,
    val isGooglePlay: Boolean = false
)
