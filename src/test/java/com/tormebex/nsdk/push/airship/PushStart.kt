package com.tormebex.nsdk.push.airship

import android.app.Application
import com.tormebex.nsdk.analytics.event.TrackedEvent
import com.tormebex.nsdk.analytics.provider.AnalyticsProvider
import com.tormebex.nsdk.push.R
import com.tormebex.nsdk.push.airship.config.UrbanAirshipConfig
import com.tormebex.nsdk.push.airship.config.UrbanAirshipInAppConfig
import com.tormebex.nsdk.push.analytics.locator.AnalyticsLocator
import com.tormebex.nsdk.push.settings.repository.persistence.provider.PersistenceProvider
import com.tormebex.nsdk.push.settings.repository.provider.NotificationSettingsRepositoryProvider
import com.tormebex.nsdk.push.template.PushActionButton
import com.tormebex.nsdk.push.template.PushTemplate
import com.tormebex.nsdk.push.template.PushTemplateProvider
import com.tormebex.preferences.PreferencesProvider
import org.robolectric.RuntimeEnvironment
import who.whbase.analytics.adobe.AdobeMessageTracker

/**
 * Push's part of the app's start for a run: the preferences BaseApplication sets up, AirshipPushManager.init with an in-app configuration whose
 * templates the tests know, and the push tracker (AdobeMessageTracker) on a provider that keeps what it is
 * given. Robolectric gives each test a new Application but keeps the process's singletons, so the
 * previous start is forgotten first.
 */
object PushStart {

    /** Keeps the events the app's trackers hand to a provider. */
    class Events : AnalyticsProvider {
        val tracked = mutableListOf<TrackedEvent>()
        val names get() = tracked.map { it.trackable.eventName }
        override fun trackEvent(event: TrackedEvent) { tracked += event }
        override fun setCustomerId(customerId: String) = Unit
        override fun init() = Unit
    }

    val templates = object : PushTemplateProvider {
        override val pushTemplates = mapOf(
            "offer" to PushTemplate("Oferta", R.drawable.push_notification, PushActionButton("play", "Jugar"), PushActionButton("later", "Luego")))
    }

    fun run(app: Application = RuntimeEnvironment.getApplication()): Events {
        forgetPreviousRun()
        PreferencesProvider.init(app)
        AirshipPushManager.init(app, UrbanAirshipConfig("key", "secret", "sender"), UrbanAirshipInAppConfig(templates))
        return Events().also { AnalyticsLocator.tracker = AdobeMessageTracker(it) }
    }

    /** Clears the process-wide push singletons that hold the previous test's Application. */
    fun forgetPreviousRun() {
        listOf(AirshipPushManager::class.java to "initializedInstance",
            NotificationSettingsRepositoryProvider::class.java to "persistentNotificationSettingsRepository",
            PersistenceProvider::class.java to "sharedPreferencesPersistence"
        ).forEach { (type, field) -> type.getDeclaredField(field).apply { isAccessible = true }.set(null, null) }
    }
}
