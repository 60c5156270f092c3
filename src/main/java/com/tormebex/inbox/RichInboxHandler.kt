package com.tormebex.inbox

import android.content.Context

/**
 * Handler that opens the rich inbox when invoked with a payload and its headers
 */
internal class RichInboxHandler internal constructor(private val navigator: RichInboxNavigator) : (String, Map<String, String>) -> Unit {

    constructor(context: Context) : this(DefaultRichInboxNavigator(context))

    /**
     * The payload and headers are ignored; every call opens the inbox root, never a specific
     * message.
     */
    override fun invoke(payload: String, headers: Map<String, String>) {
        navigator.openRichInbox()
    }

    companion object
}
