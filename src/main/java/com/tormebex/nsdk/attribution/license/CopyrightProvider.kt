package com.tormebex.nsdk.attribution.license

import com.tormebex.nsdk.attribution.model.License

/**
 * Formats copyright text for a license.
 */
interface CopyrightProvider {
    /**
     * Returns formatted copyright text for the given license.
     * @param license The license to format copyright for.
     * @return Formatted copyright string.
     */
    fun getCopyrights(license: License): String
}
