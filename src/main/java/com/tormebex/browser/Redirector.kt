package com.tormebex.browser

import android.content.Context

/**
 * Redirector object that handles the system redirection to either a custom browser or out-main one.
 *
 * In order to create an instance of a [Redirector] you can do so using by using
 * [Redirector.getInstance], this will create a default implementation of the redirector
 *
 * In order to manually change the validation of the redirector
 * use the long constructor that has a predicate url/intent validator.
 *
 */

interface Redirector {
    /**
     * onComplete receives a status code; for the default implementation 0 means opened, 1 an
     * invalid url, 2 no activity to handle it.
     */
    fun openInExternalBrowser(url: String, onComplete: (status: Int) -> Unit)

    fun openInCustomTabs(url: String, onComplete: (status: Int) -> Unit)

    companion object {
        // Each call builds a new DefaultRedirector with the stock url and intent validators.
        fun getInstance(context: Context): Redirector {
            return DefaultRedirector(context)
        }
    }
}
