/*
 * Opens a rich inbox message for an opaque URI with the scheme "message", using its
 * scheme-specific part as the message id, and returns whether it did.
 */
package com.tormebex.deeplink

import android.net.Uri
import com.tormebex.inbox.RichInboxNavigator

/**
 * Takes a [Uri], checks if it matches an RichMessage one
 */
class MessageUriMatcher(private val  richInbox: RichInboxNavigator) : (Uri) -> Boolean {
    private companion object;

    override fun invoke(uri: Uri): Boolean {
        val messageId: String? = uri.schemeSpecificPart
        if (!uri.isHierarchical && uri.scheme == "message" && messageId != null) {
            richInbox.openRichInboxMessage(messageId)
            return true
        } else {
            return false
        }

    }
}
