/*
 * Runs text through EmojiCompat, and returns null without calling it when the text is null.
 */
package com.tormebex.nsdk.push.emoji

import androidx.emoji2.text.EmojiCompat

class EmojiCompatProcessor(private val emojiCompat: EmojiCompat) : EmojiProcessor {
    override fun process(text: CharSequence?): CharSequence? = text?.let { emojiCompat.process(it) }
}
