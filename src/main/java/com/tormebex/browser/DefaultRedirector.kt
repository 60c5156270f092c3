/*
 * Checks a URL and opens it either with a plain VIEW intent or in a Custom Tab, reporting an
 * integer status through the callback. Both methods follow the same order: URL predicate, then
 * intent building, then intent predicate, and only then a launch, so a rejected URL never reaches
 * intent resolution. The predicates come in through the internal constructor; the public one wires
 * in the pattern check and package manager resolution.
 */
package com.tormebex.browser

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.tormebex.browser.validation.intent.ResolvableIntentValidator
import com.tormebex.browser.validation.url.WebUrlValidator

class DefaultRedirector internal constructor(
    private val context: Context,
    private val isUrlValid: (String) -> Boolean,
    private val isIntentValid: (Intent) -> Boolean
) : com.tormebex.browser.Redirector {

    constructor(context: Context) : this(
        context,
        WebUrlValidator,
        ResolvableIntentValidator(context.packageManager)
    )

    // onComplete status: 0 = opened, 1 = invalid url, 2 = no activity can handle the intent
    override fun openInExternalBrowser(url: String, onComplete: (Int) -> Unit) {
        if (isUrlValid(url)) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .withNewTaskFlag(context)
            if (isIntentValid(intent)) {
                context.startActivity(intent)
                // The callback runs synchronously, right after startActivity returns.
                onComplete(0)
            } else {
                onComplete(2)
            }
        } else {
            onComplete(1)
        }
    }

    override fun openInCustomTabs(url: String, onComplete: (Int) -> Unit) {
        if (isUrlValid(url)) {
            val customTabBrowser = CustomTabsIntent.Builder()
                .setToolbarColor(ContextCompat.getColor(context, R.color.whui_color_primary_500))
                .enableUrlBarHiding().build()

            // The flag and the url must be set before validation and launch, because launchUrl
            // starts this same intent and a browser's VIEW filter resolves it by the url's scheme.
            customTabBrowser.intent.withNewTaskFlag(context).data = Uri.parse(url)
            if (isIntentValid(customTabBrowser.intent)) {
                customTabBrowser.launchUrl(context, Uri.parse(url))
                onComplete(0)
            } else {
                onComplete(2)
            }
        } else {
            onComplete(1)
        }
    }

    private fun Intent.withNewTaskFlag(context: Context): Intent {
        // An Activity starts activities in its own task; any other context, such as an application
        // context, needs NEW_TASK or startActivity throws.
        if (context !is Activity) {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return this
    }
}
