package com.tormebex.nsdk.push.airship.inbox.master.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.tormebex.nsdk.push.PushResources.IdResources
import com.tormebex.nsdk.push.PushResources.LayoutResources
import com.tormebex.nsdk.push.translation.PushTranslations
import com.tormebex.nsdk.push.translation.holder.TranslationsHolder
import kotlin.LazyThreadSafetyMode as Mode

/**
 * Displays a list of the Messages in an Airship Message Center Inbox along with a message preview.
 * This activity uses a [InboxFragment] to render and display the Messages.
 *
 * It also handles opening a message using an intent from another activity or a push notification.
 */
public class InboxActivity : AppCompatActivity() {

  /**
   * Falls back to the default translations when the holder still holds the EMPTY set; resolved on
   * first use, which is only on the main thread, so no synchronization.
   */
  private val translations: PushTranslations by lazy(Mode.NONE) {
    TranslationsHolder.translations.let {
      if (it == PushTranslations.EMPTY)
        PushTranslations.getDefault(context = this)
      else
        it
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(LayoutResources.push_activity_inbox)

    supportActionBar?.apply {
      title = translations.inboxActivityTitle
      setDisplayHomeAsUpEnabled(true)
    }

    // Only on a fresh start: after recreation the fragment already holds its state, so the launch
    // intent must not be replayed.
    if (savedInstanceState == null && messageId != null) {
      inboxFragment.setMessage(messageId)
    }
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // Replaces the stored intent so messageId reads the new one instead of the launch intent.
    setIntent(intent)

    // Unlike onCreate this passes null through, letting the presenter clear the shown message.
    inboxFragment.setMessage(messageId)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      android.R.id.home -> {
        finish()
        true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }

  /**
   * Recomputed on each read from the current intent, so it follows setIntent.
   */
  private val messageId: String?
    get() {
      return when (intent?.action) {
        "com.urbanairship.VIEW_RICH_PUSH_MESSAGE" -> {
          // For the rich push action the ID is the scheme-specific part of the data URI; other
          // intents carry it as an extra.
          intent.data?.schemeSpecificPart
        }
        else -> {
          intent.getStringExtra("com.tormebex.nsdk.push.MESSAGE_ID")
        }
      }
    }

  private val inboxFragment
    get() =
      supportFragmentManager.findFragmentById(IdResources.push_fragment_inbox) as InboxFragment

  public companion object {

    /**
     * Returns an intent for an [InboxActivity] with the given message ID.
     *
     * @param context The app's [Context].
     * @param messageId Optional Message ID to display the Message view for.
     */
    @JvmStatic
    @JvmOverloads
    public fun getIntent(context: Context, messageId: String? = null): Intent {
      return Intent(context, InboxActivity::class.java)
        .apply {
          // A null ID adds no extra, so messageId reads null and no message is opened.
          if (messageId != null) {
            putExtra("com.tormebex.nsdk.push.MESSAGE_ID", messageId)
          }
        }
    }
  }
}
