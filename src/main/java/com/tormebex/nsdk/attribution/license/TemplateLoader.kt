/*
 * Turns a license type into its raw template text by looking up the string resource id carried by
 * that type, in the given context's resources.
 */
package com.tormebex.nsdk.attribution.license

import android.content.Context
import android.content.res.Resources
import com.tormebex.nsdk.attribution.model.LicenseType

public class TemplateLoader(context: Context) : TemplateSource {
    private val resources: Resources = context.resources

    /**
     * An id with no matching string resource makes getString throw Resources.NotFoundException.
     */
    override fun getTemplate(type: LicenseType): String {
        // The template is a string resource.
        return resources.getString(type.templateResId)
    }
}
