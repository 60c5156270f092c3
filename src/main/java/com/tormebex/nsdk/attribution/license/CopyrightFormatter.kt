package com.tormebex.nsdk.attribution.license

import android.content.Context
import com.tormebex.nsdk.attribution.model.License

public class CopyrightFormatter(
    context: Context,
    private val templateSource: TemplateSource = TemplateLoader(context)
) : CopyrightProvider {

    companion object {
        private const val PROJECT_PLACEHOLDER =  "{{ project }}"
        private const val ORGANIZATION_PLACEHOLDER =  "{{ organization }}"
        private const val YEAR_PLACEHOLDER =  "{{ year }}"
    }

    override fun getCopyrights(license: License): String {
        // String.replace swaps every occurrence, but a template that writes a placeholder without
        // the inner spaces keeps it unreplaced.
        return templateSource.getTemplate(license.type)
            .replace(PROJECT_PLACEHOLDER, license.project)
            .replace(ORGANIZATION_PLACEHOLDER, license.organization)
            .replace(YEAR_PLACEHOLDER, "${license.year}")
    }
}
