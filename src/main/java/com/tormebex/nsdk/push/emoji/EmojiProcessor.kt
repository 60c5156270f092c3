/*
 * Contract for transforming possibly null text before it is displayed.
 */
package com.tormebex.nsdk.push.emoji

interface EmojiProcessor {
    fun process(text: CharSequence?): CharSequence?
}
