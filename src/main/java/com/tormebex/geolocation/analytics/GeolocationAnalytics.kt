/*
 * Turns geolocation flow callbacks from the base tracker into analytics events sent through the
 * given provider. Each override first runs the base class behaviour, then sends either a state
 * event, named from the section, the current language and the state, or an application event with
 * a fixed name. Both kinds go through one builder path that sets the level and the name. The
 * caller then adds parameters before the event is built and sent.
 */
package com.tormebex.geolocation.analytics

import com.tormebex.locale2.LocaleProvider
import com.tormebex.nsdk.analytics.EventLevel
import com.tormebex.nsdk.analytics.event.StringTrackable
import com.tormebex.nsdk.analytics.event.TrackedEvent
import com.tormebex.nsdk.analytics.provider.AnalyticsProvider
import com.tormebex.nsdk.geolocation.analytics.GeolocationAnalyticsTracker

class GeolocationAnalytics(private val sectionName: String, private val tracker: AnalyticsProvider) : GeolocationAnalyticsTracker() {

    /**
     * Replaceable language source that is read again for each state event, so changing it affects
     * later event names and wh.language params.
     */
    var getLanguage: () -> String = {
        LocaleProvider.localeExtractor.getUserLocaleSymbol()
    }

    // State events are named "section:language:state"
    private fun stateEventName(stateName: String): String = "$sectionName:${getLanguage()}:$stateName"

    /**
     * Wraps a named trackable with the given level in an event builder and passes it to configure.
     * The builder that configure returns is the one that gets built and sent.
     */
    private fun trackEvent(eventName: String, eventLevel: EventLevel, configure: (TrackedEvent.TrackedEventBuilder) -> TrackedEvent.TrackedEventBuilder) {
        tracker.trackEvent(
                configure(TrackedEvent.TrackedEventBuilder.event(
                        StringTrackable.Builder.builderStringTrackable()
                                .withEventLevel(eventLevel)
                                .withEventName(eventName)
                                .build()
                ))
                        .build())
    }

    /**
     * Example: section "casino", language "en" and state "welcome:geolocation" give the name
     * "casino:en:welcome:geolocation", plus three fixed params. configure runs last, so it can add
     * more params.
     */
    private fun trackState(stateName: String, configure: (TrackedEvent.TrackedEventBuilder) -> TrackedEvent.TrackedEventBuilder = { it }) {
        trackEvent(stateEventName(stateName), EventLevel.STATE) {
            it.addParam("wh.section", sectionName)
            it.addParam("wh.subsection", "geolocation")
            it.addParam("wh.applicationtype", "app")
            configure(it)
        }
    }

    private fun trackApplicationEvent(eventName: String, configure: (TrackedEvent.TrackedEventBuilder) -> TrackedEvent.TrackedEventBuilder) {
        trackEvent(eventName, EventLevel.APPLICATION, configure)
    }

    override fun trackGrantPermissionClick() {
        super.trackGrantPermissionClick()

        trackApplicationEvent("Welcome Screen Geolocation Access") {
            it.addParam("wh.generalinteraction", "Welcome Geolocation|Grant Access")
        }
    }

    override fun trackGeolocationWelcomePageState() {
        super.trackGeolocationWelcomePageState()

        trackState("welcome:geolocation")
    }

    override fun trackGeolocationOpenBrowser() {
        super.trackGeolocationOpenBrowser()

        trackApplicationEvent("Banned location Try mobile web page clicked") {
            it.addParam("wh.generalinteraction", "Banned location|Try mobile web page instead")
        }
    }

    override fun trackGeolocationMoreInfo() {
        super.trackGeolocationMoreInfo()

        trackApplicationEvent("Banned location More information clicked") {
            it.addParam("wh.generalinteraction", "Banned location|More information")
        }
    }

    override fun trackGeolocationOpenSettings() {
        super.trackGeolocationOpenSettings()

        trackApplicationEvent("Welcome Geolocation Go to device settings") {
            it.addParam("wh.generalinteraction", "Welcome Geolocation|Go to device settings")
        }
    }

    /**
     * className goes only to the base class; the event carries fixed timeout params.
     */
    override fun trackGeocodingTimedOut(className: String) {
        super.trackGeocodingTimedOut(className)

        trackApplicationEvent("Geolocationstatus") {
            it.addParam("wh.Geolocationstatus", "timeout")
            it.addParam("wh.exception", "unknown")
        }
    }

    override fun trackGeocodingUnknownState() {
        // Base behaviour comes from trackGeolocationUnableToDetermineState, and the state event
        // also records the language and an unknown status.
        super.trackGeolocationUnableToDetermineState()

        trackState("geolocation:location-undertermined") {
            it.addParam("wh.language", getLanguage())
            it.addParam("wh.Geolocationstatus", "unknown")
        }
    }

    override fun trackGeocodingBanned(countryCode: String?) {
        super.trackGeocodingBanned(countryCode)

        trackApplicationEvent("Geolocationstatus") {
            // The country code param is added only when a code is known; the status param is
            // always set.
            if (countryCode != null) {
                it.addParam("wh.Geolocationcc", countryCode)
            }
            it.addParam("wh.Geolocationstatus", "banned")
        }
    }

    override fun trackGeolocationBannedCountryState() {
        super.trackGeolocationBannedCountryState()

        trackState("geolocation:banned-country") {
            it.addParam("wh.language", getLanguage())
            it.addParam("wh.Geolocationstatus", "banned")
        }
    }

    override fun trackGeocodingFail(error: Exception) {
        super.trackGeocodingFail(error)

        trackApplicationEvent("Geolocationstatus") {
            it.addParam("wh.Geolocationstatus", "unavailable")
            // The exception itself is not sent; only fixed status texts are attached.
            it.addParam("wh.Geocoderstatus", "Geocoding failed, please look into the logs for more details!")
        }
    }

    override fun trackHighAccuracyDialog(enable: Boolean) {
        super.trackHighAccuracyDialog(enable)

        // Shares its event name with the grant permission click and is told apart by the high
        // accuracy param.
        trackApplicationEvent("Welcome Screen Geolocation Access") {
            it.addParam("wh.highaccuracyenabled", enable)
        }
    }

    override fun trackGeolocationRetry() {
        super.trackGeolocationRetry()

        trackApplicationEvent("geolocationretry") {
            // Counter-style param with a constant value of 1 per retry.
            it.addParam("wh.event.geolocationretry", 1)
        }
    }

    override fun trackGeolocationDisabledLocationState() {
        super.trackGeolocationDisabledLocationState()

        // No extra params beyond the three that every state event gets.
        trackState("geolocation:location-disabled")
    }
}
