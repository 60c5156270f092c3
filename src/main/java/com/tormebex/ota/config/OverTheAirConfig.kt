/*
 * Plain value holder for an app alias, version, config host and two flags.
 */
package com.tormebex.ota.config

data class OverTheAirConfig(val appAlias: String,
                            val appVersion: String,
                            val configHost: String,
                            val isRequired: Boolean,
                            val isGooglePlay: Boolean)
