/*
 * Opens the rich inbox for a hierarchical URI that has no host or path but has an OpenRichInbox
 * query parameter, and returns whether it did.
 */
package com.tormebex.deeplink

import android.net.Uri
import com.tormebex.inbox.RichInboxNavigator

/**
 * Takes a [Uri], checks if it matches an RichMessage one
 */
class OpenRichInboxUriMatcher(
    private val richInbox: RichInboxNavigator
) : (Uri) -> Boolean {

    private companion object;

    override fun invoke(uri: Uri): Boolean {
        val handleable = uri.isHierarchical
                && uri.host.isNullOrEmpty()
                && uri.path.isNullOrEmpty()
                && uri.queryParameterNames.contains("OpenRichInbox")

        if (handleable) {
            richInbox.openRichInbox()

        }
        return handleable
    }

}
