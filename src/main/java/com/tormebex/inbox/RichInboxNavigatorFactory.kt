/*
 * Picks a navigator from the current preferences: a real one when push messages are enabled, else
 * a no-op one. A navigator already returned does not follow later changes of that flag.
 */
package com.tormebex.inbox

import android.content.Context
import com.tormebex.inbox2.InboxActivityIntentFactory
import com.tormebex.preferences.PreferencesProvider

internal class RichInboxNavigatorFactory {
    fun getRichInbox(context: Context): RichInboxNavigator {
        return if (PreferencesProvider.preferences.isPushMessagesEnabled) {
            DefaultRichInboxNavigator(context, InboxActivityIntentFactory())
        } else {
            NoOpRichInboxNavigator()
        }
    }
}
