/*
 * Checks a component's configuration text, returning true when it is acceptable.
 */
package com.tormebex.nsdk.ota.configupdate.config

interface ConfigurationValidator {
    fun validate(configuration: String) : Boolean
}
