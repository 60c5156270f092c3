package com.tormebex.nsdk.push.airship.facade

import android.app.Application
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.UAirship
import com.urbanairship.g.c
import com.urbanairship.iam.k
import com.urbanairship.push.a.f
import com.urbanairship.push.j
import com.tormebex.nsdk.push.airship.config.UrbanAirshipInAppConfig
import com.tormebex.nsdk.push.airship.inapp.builder.LegacyMessageExtender
import com.tormebex.nsdk.push.airship.inbox.InboxListener
import com.tormebex.nsdk.push.analytics.actions.DeepLinkTrackingAction
import com.tormebex.nsdk.push.analytics.actions.ShareTrackingAction
import com.tormebex.nsdk.push.analytics.actions.UrlTrackingAction
import com.tormebex.nsdk.push.b.logging.LoggerLocator
import com.tormebex.nsdk.push.emoji.EmojiConfigurer
import com.tormebex.nsdk.push.settings.repository.NotificationSettingsRepository
import com.tormebex.nsdk.push.settings.repository.NotificationStateObserver
import java.util.concurrent.TimeUnit

/**
 * Wires push, in-app banners and inbox tracking actions into the shared Airship instance once it
 * is ready.
 */
class AirshipPushService(
    private val pushConfig: f,
    private val notificationSettings: NotificationSettingsRepository,
    private val inAppAdapterFactory: k.a_2,
    private val inAppConfig: UrbanAirshipInAppConfig?,
    private val emojiConfigurer: EmojiConfigurer
) : PushService {

    override fun getInboxMessageCount(): Int {
        val airship = UAirship.shared()
        val inboxManager = airship.inbox
        return inboxManager.messages.size
    }

    override fun getUnreadInboxMessageCount(): Int {
        val airship = UAirship.shared()
        val inboxManager = airship.inbox
        return inboxManager.c()
    }

    /**
     * Callers can check this before using members that read the shared Airship instance.
     */
    override fun isReady(): Boolean = UAirship.i()

    override fun init(application: Application, airshipConfigOptions: AirshipConfigOptions) {
        emojiConfigurer.configureEmoji()
        // Everything below runs only after the SDK reports ready, so no push setup happens
        // synchronously here.
        UAirship.a(application, airshipConfigOptions, object : UAirship.a_2 {
            override fun onAirshipReady(airship: UAirship) {
                val pushManager = airship.pushManager
                LoggerLocator.logger.v(TAG, "UAirship.init - onAirshipReady: channel = ${pushManager.p()}")
                // The observer keeps the push manager in step with later changes to the stored
                // notification setting.
                notificationSettings.registerNotificationStateObserver(NotificationEnabledListener(pushManager))
                pushManager.a(pushConfig)
                // An unknown stored setting (null) is treated as disabled rather than enabled.
                pushManager.b(notificationSettings.isNotificationEnabled() ?: false)
                // In-app banners are only set up when an in-app configuration is supplied
                if (inAppConfig != null) {
                    airship.p()
                        .a(LegacyMessageExtender(airship.pushManager, inAppConfig.pushTemplateProvider))
                    // The display interval is configured in milliseconds.
                    airship.q().a(inAppConfig.displayInterval, TimeUnit.MILLISECONDS)
                    airship.q().a("banner", inAppAdapterFactory)
                }

                // Each tracking action is registered under a long name and a short alias; all
                // share one inbox lookup.
                airship.s().apply {
                    val messageSource = AirshipInboxMessageSource()
                    a(UrlTrackingAction(messageSource), "open_external_url_action", "^u")
                    a(DeepLinkTrackingAction(messageSource), "deep_link_action", "^d")
                    a(ShareTrackingAction(messageSource), "share_action", "^s")
                }
            }
        })
    }

    override fun setUserLanguage(userLanguage: String) {
        val airship = UAirship.shared()
        val namedUser = airship.namedUser
        // The attribute edit is applied before the named user is pushed with d().
        namedUser.e().a("using-language", userLanguage).a()
        namedUser.d()
    }

    override var userId: String?
        get() {
            val airship = UAirship.shared()
            val namedUser = airship.namedUser
            return namedUser.c()
        }
        set(value) {
            val airship = UAirship.shared()
            val namedUser = airship.namedUser
            namedUser.a(value)
            namedUser.d()
        }

    /**
     * Maps each listener to its SDK observer so the same observer can be removed later; not
     * synchronised.
     */
    private val inboxObservers = mutableMapOf<InboxListener, c.b>()

    override fun registerInboxObserver(listener: InboxListener) {
        // Registering the same listener twice is a no-op, so it is never notified twice.
        if (listener !in inboxObservers) {
            val observer = object : c.b() {
                // Reports unread count first, then total count, matching the listener's argument
                // order.
                override fun onInboxUpdated() {
                    listener.onInboxMessageCountChanged(
                        getUnreadInboxMessageCount(),
                        getInboxMessageCount()
                    )
                }
            }

            inboxObservers[listener] = observer

            UAirship.shared().inbox.a(observer)
        }
    }

    override fun unregisterInboxObserver(listener: InboxListener) {
        // Unknown listeners are ignored.
        inboxObservers[listener]?.let {
            inboxObservers.remove(listener)
            UAirship.shared().inbox.b(it)
        }
    }

    /**
     * Forwards every enabled-state change straight to the push manager.
     */
    class NotificationEnabledListener(private val pushManager: j) : NotificationStateObserver {
        override fun onNotificationEnabledStateChanged(isEnabled: Boolean) {
            pushManager.b(isEnabled)
        }
    }

    companion object {
        private const val TAG = "WRAPPER"
    }
}
