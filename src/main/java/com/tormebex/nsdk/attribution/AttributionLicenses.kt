/*
 * Gathers license entries from four sources into one list and hands that list to a display
 * implementation. The builder keeps separate maps keyed by package name for custom,
 * resource-loaded and library licenses. Build merges them over the source's defaults, so a later
 * source overrides an earlier entry with the same package name. Every configuration call must come
 * before build, which reads the maps only at that moment.
 */
package com.tormebex.nsdk.attribution

import android.content.Context
import com.tormebex.nsdk.attribution.license.LicenseSource
import com.tormebex.nsdk.attribution.license.ResourceLicenseRepository
import com.tormebex.nsdk.attribution.model.Library
import com.tormebex.nsdk.attribution.model.License
import com.tormebex.nsdk.attribution.model.LicenseType

interface AttributionLicenses {
    val licenses: List<License>
    fun showLicenses()

    class Builder constructor(
        private val context: Context,
        private val licenseSource: LicenseSource
    ) {

        constructor(context: Context) : this(context, ResourceLicenseRepository(context))

        // Both helpers are inner classes, so their calls write straight into this builder's maps.
        private val customLicenseBuilder by lazy { CustomLicenseBuilder() }
        private val componentLicenseBuilder by lazy { ComponentLicenseBuilder() }

        private val customLicenses: MutableMap<String, License> = mutableMapOf()
        private val componentLicenses: MutableMap<String, License> = mutableMapOf()
        private val libraryLicenses: MutableMap<String, License> = mutableMapOf()

        fun withCustomLicenses(function: CustomLicenseBuilder.() -> Unit) = apply {
            function.invoke(customLicenseBuilder)
        }

        fun withComponentLicenses(function: ComponentLicenseBuilder.() -> Unit) = apply {
            function.invoke(componentLicenseBuilder)
        }

        inner class CustomLicenseBuilder {
            fun license(
                packageName: String,
                project: String = packageName,
                type: LicenseType = LicenseType.APACHE,
                organization: String = "",
                year: String = ""
            ) {
                // Calling this again with the same package name replaces the earlier entry.
                customLicenses[packageName] = License(
                    packageName,
                    project,
                    type,
                    organization,
                    year
                )
            }
        }

        inner class ComponentLicenseBuilder {
            fun license(resId: Int) {
                // All entries loaded from the resource are added, and a package name already in
                // the map takes the newer value.
                componentLicenses.putAll(licenseSource.getLicenses(resId))
            }
        }

        fun withLibraries(vararg libraries: Library): Builder {
            // A library whose package name has no predefined license makes this throw
            // AssertionError.
            libraries.forEach { library ->
                libraryLicenses[library.packageName] = licenseSource.predefinedLicenses[library.packageName] ?: throw AssertionError()
            }
            return this
        }

        fun build(): AttributionLicenses {
            return DefaultAttributionLicenses(context,
                mutableMapOf<String, License>().apply {
                    // Merge order sets precedence: defaults first, then component, library, and
                    // finally custom entries, which win any clash.
                    putAll(licenseSource.defaultLicenses)
                    putAll(componentLicenses)
                    putAll(libraryLicenses)
                    putAll(customLicenses)
                }.run {
                    // The map from mutableMapOf keeps insertion order, and an overridden key keeps
                    // its first slot. So a custom entry for a package in the defaults stays where
                    // that default was.
                    values.toCollection(ArrayList(size))
                }
            )
        }
    }
}
