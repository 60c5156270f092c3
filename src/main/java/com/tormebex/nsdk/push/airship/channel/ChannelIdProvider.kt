package com.tormebex.nsdk.push.airship.channel

/**
 * An interface for creating a channel ID.
 */
interface ChannelIdProvider {
    /**
     * Creates a channel ID.
     * @return The created channel ID.
     */
    fun create(): String
}
