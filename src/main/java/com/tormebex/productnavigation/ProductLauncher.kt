/*
 * Opens a product for the user, using Android intents started from the supplied context. urlParser
 * converts strings to Uri, defaults to Uri.parse and can be replaced. Nothing opens when the
 * product's package is the running app's own package.
 */
package com.tormebex.productnavigation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

class ProductLauncher(
        private val context: Context,
        private val urlParser: (String) -> Uri = Uri::parse) : ProductOpener {

    // Launches the installed app, else its Play Store page, else the given url.
    override fun openProduct(product: Product, url: String) {
        // Skips opening when the product is this app itself.
        if (context.packageName != product.packageName) {
            // Products without a package, such as SCRATCHCARDS and UNKNOWN, go straight to the
            // url.
            if (product.packageName == null) {
                startActivityOrNull(url)
            } else {
                // getLaunchIntentForPackage gives null when the app isn't installed, so the elvis
                // falls through to the store.
                context.packageManager.getLaunchIntentForPackage(product.packageName)?.let {
                    context.startActivity(it)
                } ?: startInMarketOrElse(product, url)
            }
        }
    }

    private fun startInMarketOrElse(product: Product, otherUrl: String) =
            if (isPlayStoreAvailable()) {
                // openInMarket gives Unit on success and null on ActivityNotFoundException, so
                // only a failed store launch reaches the url.
                openInMarket(product) ?: startActivityOrNull(otherUrl)
            } else {
                startActivityOrNull(otherUrl)
            }

    private fun isPlayStoreAvailable() =
            try {
                // A NameNotFoundException here means the Play Store package is absent.
                context.packageManager.getPackageInfo("com.android.vending", 1)
                true
            } catch (ex: PackageManager.NameNotFoundException) {
                false
            }

    private fun openInMarket(product: Product) = try {
        val intent = Intent(Intent.ACTION_VIEW, urlParser("market://details?id=${product.packageName}"))
        context.startActivity(intent)
    } catch (ex: ActivityNotFoundException) {
        null
    }

    /**
     * Views the url in whichever activity handles it; no exception is caught here.
     */
    private fun startActivityOrNull(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, urlParser(url))
        context.startActivity(intent)
    }

    companion object
}
