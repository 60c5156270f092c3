/*
 * Provides Airship push as one process-wide PushService. init maps UrbanAirshipConfig to Airship
 * options and assembles the notification builder, settings repository, in-app adapter factory and
 * emoji configurator into an AirshipPushService. It then initializes that service with the
 * Application and stores the manager, which instance returns afterwards. Every PushService call is
 * forwarded to the wrapped service, so init has to run once before instance is read.
 */
package com.tormebex.nsdk.push.airship

import android.app.Application
import android.content.Context

import com.tormebex.nsdk.push.PushService
import com.tormebex.nsdk.push.airship.config.AirshipConfigMapper
import com.tormebex.nsdk.push.airship.config.UrbanAirshipConfig
import com.tormebex.nsdk.push.airship.config.UrbanAirshipInAppConfig
import com.tormebex.nsdk.push.airship.emoji.EmojiConfigurator
import com.tormebex.nsdk.push.airship.facade.AirshipPushService
import com.tormebex.nsdk.push.airship.facade.PushService as AirshipWrapper
import com.tormebex.nsdk.push.airship.inapp.banner.AdapterFactory
import com.tormebex.nsdk.push.airship.inbox.InboxListener
import com.tormebex.nsdk.push.airship.notification.NotificationBuilder
import com.tormebex.nsdk.push.settings.repository.provider.NotificationSettingsRepositoryProvider

class AirshipPushManager private constructor(
    private val airshipConfig: UrbanAirshipConfig,
    private val inAppConfig: UrbanAirshipInAppConfig?
) : PushService {

    /**
     * Set inside init before the manager is stored in initializedInstance, so a manager obtained
     * through instance always has it assigned.
     */
    private lateinit var airshipWrapper: AirshipWrapper

    override fun getUserId(): String? = airshipWrapper.userId

    override fun setUserId(userId: String?) {
        airshipWrapper.userId = userId
    }

    override fun getInboxMessageCount(): Int = airshipWrapper.getInboxMessageCount()

    override fun getUnreadInboxMessageCount(): Int = airshipWrapper.getUnreadInboxMessageCount()

    override fun setUserLanguage(userLanguage: String) {
        airshipWrapper.setUserLanguage(userLanguage)
    }

    override fun registerInboxObserver(listener: InboxListener) {
        airshipWrapper.registerInboxObserver(listener)
    }

    override fun unregisterInboxObserver(listener: InboxListener) {
        airshipWrapper.unregisterInboxObserver(listener)
    }

    companion object {

        /**
         * Null until init finishes; it is assigned only after the apply block has set up the
         * wrapper.
         */
        private var initializedInstance: AirshipPushManager? = null

        /**
         * Reading this before init throws IllegalStateException instead of returning null.
         */
        @JvmStatic
        val instance: AirshipPushManager
            get() = initializedInstance ?: throw IllegalStateException("Urban Airship is not initialized")

        @JvmOverloads
        @JvmStatic
        fun init(
            context: Context,
            airshipConfig: UrbanAirshipConfig,
            inAppConfig: UrbanAirshipInAppConfig? = null
        ) {
            // A second call throws instead of replacing the existing manager, so init succeeds at
            // most once per process.
            if (initializedInstance != null) {
                throw IllegalStateException("Urban Airship is initialized already")
            }

            initializedInstance = AirshipPushManager(airshipConfig, inAppConfig).apply {
                // Every collaborator receives the application context rather than the caller's
                // context, for example instead of an Activity.
                val applicationContext = context.applicationContext

                // Inside apply, this.airshipConfig is the new manager's property, which holds the
                // same value as the init parameter.
                val options = AirshipConfigMapper(applicationContext).map(this.airshipConfig)
                val notificationBuilder = NotificationBuilder(applicationContext, options)
                val notificationSettingsRepository =
                    NotificationSettingsRepositoryProvider.notificationSettingsRepository(applicationContext)
                val emojiCompatConfigurator = EmojiConfigurator(applicationContext)

                val pushService = AirshipPushService(
                    notificationBuilder,
                    notificationSettingsRepository,
                    AdapterFactory,
                    this.inAppConfig,
                    emojiCompatConfigurator
                )

                // This cast requires applicationContext to be an Application; any other type
                // throws ClassCastException here.
                pushService.init(applicationContext as Application, options)
                this.airshipWrapper = pushService
            }
        }
    }
}
