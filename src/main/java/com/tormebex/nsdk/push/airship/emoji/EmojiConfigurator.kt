/*
 * Starts EmojiCompat with a downloadable emoji font and, once the font loads, publishes an
 * EmojiCompatProcessor through EmojiProcessorHolder for the rest of the push code to use.
 * configureEmoji only starts the load. The result arrives later through the init callback, which
 * logs the outcome and unregisters itself whether the load succeeded or failed.
 */
package com.tormebex.nsdk.push.airship.emoji

import android.content.Context
import androidx.core.provider.FontRequest
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import com.tormebex.nsdk.push.PushResources
import com.tormebex.nsdk.push.logging.LoggerLocator
import com.tormebex.nsdk.push.emoji.EmojiCompatProcessor
import com.tormebex.nsdk.push.emoji.EmojiConfigurer
import com.tormebex.nsdk.push.emoji.provider.EmojiProcessorHolder

/**
 * Responsible for configuring the emoji font
 */
internal class EmojiConfigurator(
    private val context: Context,
    private val initCallback: EmojiCompat.InitCallback = EmojiInitCallback()
) : EmojiConfigurer {

    override fun configureEmoji() {
        val fontRequest = FontRequest(
            "com.google.android.gms.fonts",
            "com.google.android.gms",
            "Noto Color Emoji Compat",
            PushResources.array.com_google_android_gms_fonts_certs)

        // setReplaceAll(true) makes EmojiCompat draw every emoji with the loaded font, not only
        // the ones the system font lacks.
        EmojiCompat.init(FontRequestEmojiCompatConfig(context, fontRequest)
            .registerInitCallback(initCallback).setReplaceAll(true))
    }

    class EmojiInitCallback : EmojiCompat.InitCallback() {

        override fun onInitialized() {
            super.onInitialized()
            LoggerLocator.logger.i("EMOJI", "Emoji font configuration succeeded")
            val emojiCompat = EmojiCompat.get()
            // The holder is set only here, on success; a failed load leaves it untouched.
            EmojiProcessorHolder.emojiProcessor = EmojiCompatProcessor(emojiCompat)
            emojiCompat.unregisterInitCallback(this)
        }

        override fun onFailed(throwable: Throwable?) {
            super.onFailed(throwable)
            LoggerLocator.logger.e("EMOJI", "Emoji font configuration failed")
            throwable?.printStackTrace()
            EmojiCompat.get().unregisterInitCallback(this)
        }
    }
}
