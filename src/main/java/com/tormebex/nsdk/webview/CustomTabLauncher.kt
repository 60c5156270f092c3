/*
 * Opens a URL in a Custom Tab whose toolbar uses the SDK's primary colour and hides the URL bar on
 * scroll. Because the object is a function type, callers invoke it directly as
 * CustomTabLauncher(context, url).
 */
package com.tormebex.nsdk.webview

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

object CustomTabLauncher : (Context, String) -> Unit {
    override fun invoke(context: Context, url: String) {
        val intent = CustomTabsIntent.Builder()
            .setToolbarColor(ContextCompat.getColor(context, R.color.whui_color_primary_500))
            .enableUrlBarHiding()
            .build()
        intent.launchUrl(context, Uri.parse(url))
    }
}
