/*
 * Lists the push operations the SDK exposes: startup and readiness, user identity and language,
 * inbox counts, and inbox change observers.
 */
package com.tormebex.nsdk.push.airship.facade

import android.app.Application
import com.urbanairship.AirshipConfigOptions
import com.tormebex.nsdk.push.airship.inbox.InboxListener

interface PushService {
    fun isReady(): Boolean
    fun init(application: Application, airshipConfigOptions: AirshipConfigOptions)
    fun setUserLanguage(userLanguage: String)
    var userId: String?
    fun getInboxMessageCount(): Int
    fun getUnreadInboxMessageCount(): Int
    /**
     * Listeners registered here are told the unread and total counts whenever the inbox changes.
     */
    fun registerInboxObserver(listener: InboxListener)
    fun unregisterInboxObserver(listener: InboxListener)
}
