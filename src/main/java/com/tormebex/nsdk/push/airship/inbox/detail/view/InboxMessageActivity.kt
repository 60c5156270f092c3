/*
 * Hosts the inbox message detail screen. It reads a message id from its launch intent, hands it to
 * the InboxMessageFragment in its layout, and titles the action bar with that message's
 * emoji-processed title or an untitled fallback. onNewIntent repeats the id and title steps when
 * the activity is reused. The Up button goes to the declared parent activity, rebuilding the task
 * stack when needed. Translations and the emoji processor are taken from their holders on first
 * use.
 */
package com.tormebex.nsdk.push.airship.inbox.detail.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NavUtils
import androidx.core.app.TaskStackBuilder
import com.urbanairship.UAirship
import com.urbanairship.richpush.RichPushMessage
import com.tormebex.nsdk.push.PushResources
import com.tormebex.nsdk.push.emoji.EmojiProcessor
import com.tormebex.nsdk.push.emoji.provider.EmojiProcessorHolder
import com.tormebex.nsdk.push.translation.PushTranslations
import com.tormebex.nsdk.push.translation.holder.TranslationsHolder
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

internal class InboxMessageActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        @JvmOverloads
        fun getIntent(context: Context, messageId: String? = null): Intent {
            val intent = Intent(context, InboxMessageActivity::class.java)

            if (messageId != null) {
                intent.putExtra("com.tormebex.nsdk.push.MESSAGE_ID", messageId)
            }

            return intent
        }
    }

    /**
     * Falls back to the default translations while the holder still holds PushTranslations.EMPTY;
     * computed once per activity without synchronization, which relies on single-thread access.
     */
    private val translationsLazy: Lazy<PushTranslations> = lazy(LazyThreadSafetyMode.NONE) {
        val configuredTranslations = TranslationsHolder.translations

        if (configuredTranslations == PushTranslations.EMPTY) {
            PushTranslations.getDefault(this)
        } else {
            configuredTranslations
        }
    }
    private val translations: PushTranslations by translationsLazy

    private val emojiProcessorLazy: Lazy<EmojiProcessor> = lazy(LazyThreadSafetyMode.NONE) {
        EmojiProcessorHolder.emojiProcessor
    }
    private val emojiProcessor: EmojiProcessor by emojiProcessorLazy

    private fun getMessageId(): String? {
        return intent?.getStringExtra("com.tormebex.nsdk.push.MESSAGE_ID")
    }

    private fun getMessage(): RichPushMessage? {
        val messageId = getMessageId()

        // A null result, from a missing id or an id the inbox does not hold, makes callers use
        // translations.inboxUntitledMessage.
        return if (messageId != null) {
            // Look the message up in the Airship inbox
            UAirship.shared().inbox.getMessage(messageId)
        } else {
            null
        }
    }

    private fun getMessageFragment(): InboxMessageFragment {
        val fragmentManager = supportFragmentManager
        val fragmentId = PushResources.IdResources.push_fragment_inbox_message
        // The cast throws if the layout lacks a fragment with this id or holds another type, so it
        // must run after setContentView.
        return fragmentManager.findFragmentById(fragmentId) as InboxMessageFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(PushResources.LayoutResources.push_activity_inbox_message)

        val actionBar = supportActionBar

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)


            val title = getMessage()?.title?.let {
                emojiProcessor.process(it)
            } ?: translations.inboxUntitledMessage

            actionBar.setTitle(title)
        }

        // The fragment gets the id even when there is no action bar.
        getMessageFragment().messageId = getMessageId()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // setIntent must come first because getMessageId and getMessage read the activity's
        // current intent; without it the old id and title would be reused.
        setIntent(intent)

        getMessageFragment().messageId = getMessageId()

        supportActionBar?.let { actionBar ->
            val title = getMessage()?.title?.let {
                emojiProcessor.process(it)
            } ?: translations.inboxUntitledMessage

            actionBar.setTitle(title)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // Respond to the action bar's Up/Home button
            NavUtils.getParentActivityIntent(this)?.let {
                // When Up would leave this task, the parent is started with its parent stack as a
                // new task; otherwise the activity navigates up within the current one.
                if (NavUtils.shouldUpRecreateTask(this, it)) {
                    TaskStackBuilder.create(this)
                        .addNextIntentWithParentStack(it)
                        .startActivities()
                } else {
                    NavUtils.navigateUpTo(this, it)
                }
            } ?: throw IllegalStateException("No parent activity defined")

            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

}
