/*
 * Puts the Airship SDK behind PushService. init starts Airship and, once it is ready, wires up
 * notification settings, the notification factory, optional in-app banners and tracking actions.
 * The other methods read or change Airship's shared singleton (inbox counts, named user ID and
 * language tag), so they assume init has run. Inbox observers are kept in a map from each caller's
 * listener to the Airship listener that wraps it, so that adding and removing them stay paired.
 */
package com.tormebex.nsdk.push.airship.facade

import android.app.Application
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.UAirship
import com.urbanairship.richpush.RichPushInbox
import com.urbanairship.iam.InAppMessageAdapter
import com.urbanairship.push.notifications.DefaultNotificationFactory
import com.urbanairship.push.PushManager
import com.tormebex.nsdk.push.airship.config.UrbanAirshipInAppConfig
import com.tormebex.nsdk.push.airship.inapp.builder.LegacyMessageExtender
import com.tormebex.nsdk.push.airship.inbox.InboxListener
import com.tormebex.nsdk.push.analytics.actions.DeepLinkTrackingAction
import com.tormebex.nsdk.push.analytics.actions.ShareTrackingAction
import com.tormebex.nsdk.push.analytics.actions.UrlTrackingAction
import com.tormebex.nsdk.push.logging.LoggerLocator
import com.tormebex.nsdk.push.emoji.EmojiConfigurer
import com.tormebex.nsdk.push.settings.repository.NotificationSettingsRepository
import com.tormebex.nsdk.push.settings.repository.NotificationStateObserver
import java.util.concurrent.TimeUnit

class AirshipPushService(
    private val pushConfig: DefaultNotificationFactory,
    private val notificationSettings: NotificationSettingsRepository,
    private val inAppAdapterFactory: InAppMessageAdapter.Factory,
    private val inAppConfig: UrbanAirshipInAppConfig?,
    private val emojiConfigurer: EmojiConfigurer
) : PushService {

    /**
     * Counts every message in the inbox, read or unread.
     */
    override fun getInboxMessageCount(): Int {
        val airship = UAirship.shared()
        val inboxManager = airship.inbox
        return inboxManager.messages.size
    }

    /**
     * Takes the inbox's own unread tally rather than filtering the message list.
     */
    override fun getUnreadInboxMessageCount(): Int {
        val airship = UAirship.shared()
        val inboxManager = airship.inbox
        return inboxManager.unreadCount
    }

    /**
     * Reports Airship's own flying state, which init brings about through takeOff.
     */
    override fun isReady(): Boolean = UAirship.isFlying()

    /**
     * Emoji setup runs before takeOff, and everything that touches Airship objects waits for the
     * ready callback.
     */
    override fun init(application: Application, airshipConfigOptions: AirshipConfigOptions) {
        emojiConfigurer.configureEmoji()
        UAirship.takeOff(application, airshipConfigOptions, object : UAirship.OnReadyCallback {
            override fun onAirshipReady(airship: UAirship) {
                val pushManager = airship.pushManager
                LoggerLocator.logger.v(TAG, "UAirship.init - onAirshipReady: channel = ${pushManager.channelId}")
                // The observer is registered first so that later setting changes reach the push
                // manager, and the current value is then applied once below.
                notificationSettings.registerNotificationStateObserver(NotificationEnabledListener(pushManager))
                pushManager.setNotificationFactory(pushConfig)
                // A null setting counts as disabled, so user notifications stay off until the
                // observer reports true.
                pushManager.setUserNotificationsEnabled(notificationSettings.isNotificationEnabled() ?: false)
                // In-app banners are only set up when an in-app configuration is supplied
                if (inAppConfig != null) {
                    airship.legacyInAppMessageManager
                        .setMessageBuilderExtender(LegacyMessageExtender(airship.pushManager, inAppConfig.pushTemplateProvider))
                    // The display interval is read as milliseconds, so a value of 30000 spaces
                    // messages 30 seconds apart.
                    airship.inAppMessagingManager.setDisplayInterval(inAppConfig.displayInterval, TimeUnit.MILLISECONDS)
                    // Messages of type banner are rendered through the supplied adapter factory.
                    airship.inAppMessagingManager.setAdapterFactory("banner", inAppAdapterFactory)
                }

                airship.actionRegistry.apply {
                    // One message source is shared by the three actions so each can look up inbox
                    // messages by ID.
                    val messageSource = AirshipInboxMessageSource()
                    // Each action is registered under a full name and a short alias.
                    registerAction(UrlTrackingAction(messageSource), "open_external_url_action", "^u")
                    registerAction(DeepLinkTrackingAction(messageSource), "deep_link_action", "^d")
                    registerAction(ShareTrackingAction(messageSource), "share_action", "^s")
                }
            }
        })
    }

    override fun setUserLanguage(userLanguage: String) {
        val airship = UAirship.shared()
        val namedUser = airship.namedUser
        // Adds the language as a tag in the using-language group and forces an update so it is
        // sent without waiting.
        namedUser.editTagGroups().addTag("using-language", userLanguage).apply()
        namedUser.forceUpdate()
    }

    override var userId: String?
        get() {
            val airship = UAirship.shared()
            val namedUser = airship.namedUser
            return namedUser.id
        }
        set(value) {
            val airship = UAirship.shared()
            val namedUser = airship.namedUser
            // forceUpdate sends the new ID to Airship right away.
            namedUser.setId(value)
            namedUser.forceUpdate()
        }

    /**
     * Keeping the wrapper per caller lets unregister remove the exact Airship listener instance
     * that was added.
     */
    private val inboxObservers = mutableMapOf<InboxListener, RichPushInbox.Listener>()

    override fun registerInboxObserver(listener: InboxListener) {
        // Registering the same listener again is ignored, so it is never notified twice for one
        // update.
        if (listener !in inboxObservers) {
            val observer = object : RichPushInbox.Listener {
                override fun onInboxUpdated() {
                    // Counts are read fresh on each update and passed unread first, then total.
                    listener.onInboxMessageCountChanged(
                        getUnreadInboxMessageCount(),
                        getInboxMessageCount()
                    )
                }
            }

            inboxObservers[listener] = observer

            UAirship.shared().inbox.addListener(observer)
        }
    }

    override fun unregisterInboxObserver(listener: InboxListener) {
        // An unknown listener does nothing; otherwise both the map entry and the Airship listener
        // are removed.
        inboxObservers[listener]?.let {
            inboxObservers.remove(listener)
            UAirship.shared().inbox.removeListener(it)
        }
    }

    /**
     * Forwards later changes of the app's notification setting to Airship's user-notification
     * switch.
     */
    class NotificationEnabledListener(private val pushManager: PushManager) : NotificationStateObserver {
        override fun onNotificationEnabledStateChanged(isEnabled: Boolean) {
            pushManager.setUserNotificationsEnabled(isEnabled)
        }
    }

    companion object {
        private const val TAG = "WRAPPER"
    }
}
