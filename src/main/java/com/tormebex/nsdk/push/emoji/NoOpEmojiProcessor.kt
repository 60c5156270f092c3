/*
 * EmojiProcessor that returns its input unchanged, null included.
 */
package com.tormebex.nsdk.push.emoji

object NoOpEmojiProcessor : EmojiProcessor {
    override fun process(text: CharSequence?): CharSequence? = text
}
