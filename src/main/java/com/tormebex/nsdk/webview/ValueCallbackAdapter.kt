/*
 * Lets a Kotlin lambda be passed where the platform expects a ValueCallback, forwarding each value
 * unchanged.
 */
package com.tormebex.nsdk.webview

import android.webkit.ValueCallback

internal class ValueCallbackAdapter<T>(private val callback: (T) -> Unit) : ValueCallback<T> {
    override fun onReceiveValue(value: T) = callback(value)
}
