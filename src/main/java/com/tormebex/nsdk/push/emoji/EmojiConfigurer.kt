/*
 * Contract for a single call that sets up emoji support.
 */
package com.tormebex.nsdk.push.emoji

interface EmojiConfigurer {
    fun configureEmoji()
}
