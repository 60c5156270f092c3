/*
 * Declares access to maps of licenses by string key: two fixed sets, or any resource by id.
 */
package com.tormebex.nsdk.attribution.license

import com.tormebex.nsdk.attribution.model.License

interface LicenseSource {
    val defaultLicenses: Map<String, License>
    val predefinedLicenses: Map<String, License>

    fun getLicenses(resId: Int) : Map<String, License>
}
