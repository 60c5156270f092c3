/*
 * Declares the push operations the SDK exposes: a nullable user id, inbox counts, user language
 * and inbox listener registration.
 */
package com.tormebex.nsdk.push

import com.tormebex.nsdk.push.airship.inbox.InboxListener

interface PushService {
    fun getUserId(): String?

    fun setUserId(userId: String?)

    fun getInboxMessageCount(): Int

    fun getUnreadInboxMessageCount(): Int

    fun setUserLanguage(userLanguage: String)

    fun registerInboxObserver(listener: InboxListener)

    fun unregisterInboxObserver(listener: InboxListener)
}
