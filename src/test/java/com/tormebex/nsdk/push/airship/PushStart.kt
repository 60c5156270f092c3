/*
 * Gives every push test the same starting point. run first clears the static fields still holding
 * the previous test's push objects, then initialises AirshipPushManager with fixed keys and the
 * template map below. Finally it installs an AdobeMessageTracker that records into a fresh Events.
 * Tests that need the tracked events keep run's return value, and the clearing must come first so
 * init builds for the current Application.
 */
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
import org.robolectric.RuntimeEnvironment
import who.whbase.analytics.adobe.AdobeMessageTracker

/**
 * Push's part of the app's start, again for each test: CasinoApplication sets push up once a process, while
 * Robolectric gives each test its own Application. So the previous set-up is forgotten and
 * AirshipPushManager.init runs for this test's Application, with an in-app configuration whose templates the
 * tests know, and the push tracker (AdobeMessageTracker) hands its events to a provider that keeps them.
 */
object PushStart {

    /** Keeps the events the app's trackers hand to a provider. */
    class Events : AnalyticsProvider {
        /**
         * Events are kept in arrival order, and names maps them to their event names for simple
         * comparisons.
         */
        val tracked = mutableListOf<TrackedEvent>()
        val names get() = tracked.map { it.trackable.eventName }
        override fun trackEvent(event: TrackedEvent) { tracked += event }
        /**
         * Customer id and init do nothing, so trackEvent is the only method with an effect.
         */
        override fun setCustomerId(customerId: String) = Unit
        override fun init() = Unit
    }

    /**
     * One template keyed "offer", with a title, the push icon and two action buttons.
     */
    val templates = object : PushTemplateProvider {
        override val pushTemplates = mapOf(
            "offer" to PushTemplate("Oferta", R.drawable.push_notification, PushActionButton("play", "Jugar"), PushActionButton("later", "Luego")))
    }

    fun run(app: Application = RuntimeEnvironment.getApplication()): Events {
        forgetPreviousRun()
        AirshipPushManager.init(app, UrbanAirshipConfig("key", "secret", "sender"), UrbanAirshipInAppConfig(templates))
        // A new Events is created on every run, so events from an earlier test never show up.
        return Events().also { AnalyticsLocator.tracker = AdobeMessageTracker(it) }
    }

    /** Clears the process-wide push singletons that hold the previous test's Application. */
    private fun forgetPreviousRun() {
        // Each listed static field is looked up by name, made accessible and set to null by
        // reflection. A field that does not exist makes getDeclaredField throw.
        listOf(AirshipPushManager::class.java to "initializedInstance",
            NotificationSettingsRepositoryProvider::class.java to "persistentNotificationSettingsRepository",
            PersistenceProvider::class.java to "sharedPreferencesPersistence"
        ).forEach { (type, field) -> type.getDeclaredField(field).apply { isAccessible = true }.set(null, null) }
    }
}
