/*
 * Ignores both navigation calls; the factory returns it when push messages are disabled.
 */
package com.tormebex.inbox

internal class NoOpRichInboxNavigator : RichInboxNavigator {
    override fun openRichInbox() = Unit

    override fun openRichInboxMessage(messageId: String) = Unit
}
