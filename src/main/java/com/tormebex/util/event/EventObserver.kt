/*
 * Lifecycle observer that passes an Event's content to the callback only on its first retrieval,
 * skipping null.
 */
package com.tormebex.util.event

import androidx.lifecycle.Observer

class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<@JvmSuppressWildcards T>> {
    override fun onChanged(t: Event<T>?) {
        t?.getContent()?.let(onEventUnhandledContent)
    }
}
