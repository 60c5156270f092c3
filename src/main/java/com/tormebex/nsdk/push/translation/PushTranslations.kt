/*
 * Holds the user-facing text for the push settings screen and the message inbox as one immutable
 * value. The companion builds an instance by reading string resources, either through the caller's
 * context as configured or through a derived context whose configuration is pinned to a chosen
 * locale. Every field defaults to an empty string, so the no-argument constructor yields a fully
 * blank instance.
 */
package com.tormebex.nsdk.push.translation

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import com.tormebex.nsdk.push.R
import java.util.Locale

data class PushTranslations(
    // Settings
    val settingsActivityTitle: String = "",
    val settingsTitle: String = "",
    val settingsDescription: String = "",
    val settingsButtonYes: String = "",
    val settingsButtonNo: String = "",

    // Inbox
    val inboxActivityTitle: String = "",
    val inboxNoMessages: String = "",
    val inboxNoSelectedMessage: String = "",
    val inboxUntitledMessage: String = "",
    val inboxButtonUndo: String = "",
    val inboxButtonRetry: String = "",
    val inboxPopupMessageFetchFailed: String = "",
    val inboxPopupMessageRemoval: String = "",
    val inboxErrorFailedToLoad: String = "",
    val inboxErrorNoLongerAvailable: String = ""
) {
    companion object {
        @JvmStatic
        fun getDefault(context: Context): PushTranslations = context.fromResources()

        @JvmStatic
        fun getDefault(context: Context, locale: Locale): PushTranslations {
            val resources = context.resources
            // Copy the current configuration with only the locale replaced
            val config = Configuration(resources.configuration).apply {
                // From API 24 the locale is set as a single-entry list; older releases only accept
                // one locale through setLocale.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    setLocales(LocaleList(locale))
                } else {
                    setLocale(locale)
                }
            }
            // Resources are read through a new context built from the copied configuration, so the
            // caller's context keeps its own locale.
            return context.createConfigurationContext(config).fromResources()
        }

        /**
         * Each field is filled from exactly one string resource, resolved through the receiver
         * context, which decides the language.
         */
        private fun Context.fromResources() = PushTranslations(
            settingsActivityTitle = getString(R.string.push_activity_settings_title),
            settingsTitle = getString(R.string.push_settings_title),
            settingsDescription = getString(R.string.push_settings_description),
            settingsButtonYes = getString(R.string.push_settings_button_yes_please),
            settingsButtonNo = getString(R.string.push_settings_button_no_thanks),
            inboxActivityTitle = getString(R.string.push_activity_inbox_title),
            inboxNoMessages = getString(R.string.push_inbox_empty),
            inboxNoSelectedMessage = getString(R.string.push_inbox_no_selected_message),
            inboxUntitledMessage = getString(R.string.push_inbox_hint_no_title),
            inboxButtonUndo = getString(R.string.push_inbox_button_undo),
            inboxButtonRetry = getString(R.string.push_inbox_button_retry),
            inboxPopupMessageFetchFailed = getString(R.string.push_inbox_message_fetch_failed),
            inboxPopupMessageRemoval = getString(R.string.push_inbox_message_removal),
            inboxErrorFailedToLoad = getString(R.string.push_inbox_error_failed_to_load),
            inboxErrorNoLongerAvailable = getString(R.string.push_inbox_error_no_longer_available)
        )

        /**
         * Every field is an empty string; visible only inside this module.
         */
        internal val EMPTY = PushTranslations()
    }
}
