/*
 * Both calls return at once; nothing is registered, so there is nothing to unregister.
 */
package com.tormebex.richinboxcounter.publisher

import com.tormebex.richinboxcounter.RichInboxCounterPublisher

/**
 * Publishes nothing; used while push messages are disabled.
 */
class NoOpPublisher : RichInboxCounterPublisher {
    override fun startPublishing() = Unit
    override fun stopPublishing() = Unit
}
