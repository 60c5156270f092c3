package com.tormebex.nsdk.push.airship.inbox.master

import com.urbanairship.g.d

/**
 * Callbacks for opening or deleting a single message.
 */
interface MessageActionListener {
    fun onMessageClicked(message: d)
    fun onMessageDeleted(message: d)
}
