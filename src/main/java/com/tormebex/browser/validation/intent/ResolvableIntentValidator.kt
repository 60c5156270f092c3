/*
 * Treats an intent as valid when the package manager resolves it to some activity.
 */
package com.tormebex.browser.validation.intent

import android.content.Intent
import android.content.pm.PackageManager

internal class ResolvableIntentValidator(private val packageManager: PackageManager) : (Intent) -> Boolean {
    override fun invoke(intent: Intent): Boolean {
        return intent.resolveActivity(packageManager) != null
    }
}
