/*
 * Sends two affiliate-level events through the given provider: a registration event that carries
 * the hashed username, and a first-time-deposit event with no parameters. Each method logs a debug
 * line under the ANALYTICS tag, then builds the trackable from the level and the name. It wraps
 * the trackable in a TrackedEvent and passes it to trackEvent.
 */
package who.whbase.analytics.appsflyer

import com.tormebex.nsdk.analytics.EventLevel
import com.tormebex.nsdk.analytics.appsflyer.AppsFlyerAnalyticsProvider
import com.tormebex.nsdk.analytics.event.StringTrackable
import com.tormebex.nsdk.analytics.event.TrackedEvent
import com.tormebex.logger.app.AppLogger

class AppsFlyerCommonAnalytics(private val provider: AppsFlyerAnalyticsProvider) {

    fun registrationEvent(hashedUsername: String) {
        val eventTitle = "Registration"
        AppLogger.d("ANALYTICS", "trackRegistrationSucceeded; title = $eventTitle, message = { username: '$hashedUsername' }")
        // The username is added as a parameter of the event, beside the trackable name, under the
        // key "username".
        val event = TrackedEvent.TrackedEventBuilder
            .event(
                StringTrackable.Builder
                    .builderStringTrackable()
                    .withEventLevel(affiliateLevel)
                    .withEventName(eventTitle)
                    .build()
            )
            .addParam("username", hashedUsername)
            .build()

        provider.trackEvent(event)
    }

    fun firstTimeDepositEvent() {
        val eventTitle = "FTD"
        AppLogger.d("ANALYTICS", "firstTimeDeposit; title = $eventTitle")
        val event = TrackedEvent.TrackedEventBuilder
            .event(
                StringTrackable.Builder
                    .builderStringTrackable()
                    .withEventLevel(affiliateLevel)
                    .withEventName(eventTitle)
                    .build()
            )
            .build()
        provider.trackEvent(event)
    }

    companion object {
        /**
         * A single level shared by both events, so changing it changes every event this class
         * sends.
         */
        private val affiliateLevel = EventLevel.AFFILIATE
    }
}
