/*
 * Holds an ordered list of URI handlers. Dispatch stops at the first handler that returns true. If
 * none accepts, the URI is dropped.
 */
package com.tormebex.deeplinks

import android.net.Uri

class DeepLinkDispatcher private constructor(private val handlers: List<(Uri) -> Boolean>) {

    companion object {
        fun create(vararg functions: (Uri) -> Boolean): DeepLinkDispatcher {
            return DeepLinkDispatcher(functions.toList())
        }
    }

    fun dispatchDeepLink(uri: Uri) {
        handlers.any { handler -> handler(uri) }
    }
}
