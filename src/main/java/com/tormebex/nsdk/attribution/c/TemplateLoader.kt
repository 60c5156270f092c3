package com.tormebex.nsdk.attribution.c

import android.content.Context
import android.content.res.Resources
import com.tormebex.nsdk.attribution.model.LicenseType
import java.io.BufferedReader

public class TemplateLoader(context: Context) : TemplateSource {
    private val resources: Resources = context.resources

    override fun getTemplate(type: LicenseType): String {
        // Reads the whole raw template into one string; use closes the stream even if reading
        // fails.
        return resources.getString(type.templateResId)
    }
}
