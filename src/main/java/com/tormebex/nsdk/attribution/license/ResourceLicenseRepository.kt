/*
 * Reads license lists from raw app resources with LicenseParser and indexes them by package name.
 */
package com.tormebex.nsdk.attribution.license

import android.content.Context
import android.content.res.Resources
import com.tormebex.nsdk.attribution.R
import com.tormebex.nsdk.attribution.model.License
import com.tormebex.nsdk.attribution.parser.LicenseParser

public class ResourceLicenseRepository(context: Context) : LicenseSource {
    private val resources: Resources = context.resources
    private val parser = LicenseParser()

    /**
     * These maps are parsed during construction, so resources and parser must be declared above
     * these lines.
     */
    override val defaultLicenses: Map<String, License> = getLicenses(R.raw.attribution_licenses)
    override val predefinedLicenses: Map<String, License> = getLicenses(R.raw.attribution_license_defs)

    override fun getLicenses(resId: Int): Map<String, License> {
        val licenses = resources.openRawResource(resId).buffered().use(parser::parse)
        // When two licenses share a package name, the last one parsed wins.
        return licenses.associateBy { it.packageName }
    }
}
