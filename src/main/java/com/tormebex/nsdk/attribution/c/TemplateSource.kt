package com.tormebex.nsdk.attribution.c

import com.tormebex.nsdk.attribution.model.LicenseType

public interface TemplateSource {
    /**
     * Returns the raw template text for the license type, with placeholders not yet filled.
     */
    fun getTemplate(type: LicenseType): String
}
