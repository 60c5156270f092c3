/*
 * Opens the license screen with the built list. Each call to showLicenses builds a fresh intent
 * and starts it from the stored context.
 */
package com.tormebex.nsdk.attribution

import android.content.Context
import android.content.Intent
import com.tormebex.nsdk.attribution.model.License
import com.tormebex.nsdk.attribution.screen.master.view.LicenseActivity

class DefaultAttributionLicenses(private val context: Context, override val licenses: ArrayList<License>) : AttributionLicenses {
    override fun showLicenses() {
        val intent: Intent = LicenseActivity.getIntent(context, licenses)
        context.startActivity(intent)
    }
}
