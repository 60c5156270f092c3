/*
 * Shows license attribution through an AttributionLicenses instance. By default, that instance is
 * built once at construction from the given license resource ids plus a fixed set of libraries.
 * When an instance is passed in instead, context and resIds are not used.
 */
package com.tormebex.attribution

import android.content.Context
import com.tormebex.nsdk.attribution.AttributionLicenses
import com.tormebex.nsdk.attribution.model.Library

class NsdkAttribution(
    context: Context,
    resIds: List<Int>,
    private val attribution: AttributionLicenses = getDefaultAttribution(context, resIds)
) : Attribution {

    override fun showAttribution() {
        attribution.showLicenses()
    }

    companion object {
        private fun getDefaultAttribution(context: Context, resIds: List<Int>): AttributionLicenses {
            return AttributionLicenses.Builder(context)
                .withComponentLicenses {
                    // Registers each resource id as a component license, in list order; an empty
                    // list adds none.
                    resIds.forEach { license(it) }
                }
                .withLibraries(Library.ANDROIDX_SUPPORT, Library.GSON, Library.KOTLIN)
                .build()
        }
    }
}
