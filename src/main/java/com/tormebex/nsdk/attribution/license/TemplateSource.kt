package com.tormebex.nsdk.attribution.license

import com.tormebex.nsdk.attribution.model.LicenseType

public interface TemplateSource {
    /**
     * Returns the raw template text for the license type, with placeholders not yet filled.
     */
    fun getTemplate(type: LicenseType): String
}
