/*
 * Lets callers start and stop publishing the rich inbox counter.
 */
package com.tormebex.richinboxcounter

interface RichInboxCounterPublisher {
    fun startPublishing()
    fun stopPublishing()
}
