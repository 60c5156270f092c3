/*
 * Shared, mutable slot for the current EmojiProcessor; it starts as NoOpEmojiProcessor until
 * something replaces it.
 */
package com.tormebex.nsdk.push.emoji.provider

import com.tormebex.nsdk.push.emoji.EmojiProcessor
import com.tormebex.nsdk.push.emoji.NoOpEmojiProcessor

object EmojiProcessorHolder {
    var emojiProcessor: EmojiProcessor = NoOpEmojiProcessor
}
