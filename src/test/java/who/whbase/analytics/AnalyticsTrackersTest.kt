/*
 * Tests for the analytics trackers. Fake Adobe, AppsFlyer and Facebook seams append readable lines
 * to one calls list, and each test compares that list in order. The first tests route events
 * through AnalyticsRegistry, AppsFlyerCommonAnalytics and AdobeMessageTracker. The last test
 * instead uses the trackers that app start-up placed in the holders. It checks that the customer
 * id and an event reach the real SDKs: the Adobe and AppsFlyer identifiers are read back, and
 * Facebook's log output is read from ShadowLog.
 */
package who.whbase.analytics

import com.adobe.mobile.Config
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.appsflyer.AppsFlyerProperties
import com.tormebex.nsdk.analytics.AnalyticsEvent
import com.tormebex.nsdk.analytics.EventLevel
import com.tormebex.nsdk.analytics.adobe.AdobeAnalyticsProvider
import com.tormebex.nsdk.analytics.adobe.AdobeWrapper
import com.tormebex.nsdk.analytics.appsflyer.AppsFlyerAnalyticsProvider
import com.tormebex.nsdk.analytics.appsflyer.AppsFlyerWrapper
import com.tormebex.nsdk.analytics.event.StringTrackable
import com.tormebex.nsdk.analytics.event.TrackedEvent
import com.tormebex.nsdk.analytics.facebook.FacebookAnalyticsProvider
import com.tormebex.nsdk.analytics.facebook.FacebookWrapper
import com.tormebex.nsdk.analytics.registry.AnalyticsRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLog
import who.whbase.analytics.adobe.holder.AdobeAnalyticsHolder
import who.whbase.analytics.adobe.AdobeMessageTracker
import who.whbase.analytics.appsflyer.holder.AppsFlyerHolder
import who.whbase.analytics.appsflyer.AppsFlyerCommonAnalytics
import who.whcasinospain.DeviceTestRunner

@RunWith(DeviceTestRunner::class)
class AnalyticsTrackersTest {

    /**
     * JUnit creates a new instance per test, so each test starts with an empty list.
     */
    private val calls = mutableListOf<String>()

    // The trackers' seams onto the SDKs, recording what reaches them.
    private val adobe = object : AdobeWrapper {
        override fun initialize() { calls += "adobe init" }
        override fun trackEvent(actionName: String, extraParams: Map<String, *>?) { calls += "adobe action $actionName $extraParams" }
        override fun trackState(stateName: String, extraParams: Map<String, *>?) { calls += "adobe state $stateName" }
        override fun setCustomerId(customerId: String) { calls += "adobe id $customerId" }
        // Returns the URL unchanged; no test checks it.
        override fun appendVisitorIdToUrl(url: String) = url
    }
    private val appsFlyer = object : AppsFlyerWrapper {
        override fun initialize() { calls += "appsflyer init" }
        override fun trackEvent(event: AnalyticsEvent, params: Map<String, *>?) { calls += "appsflyer ${event.eventName} $params" }
        override fun setCustomerId(customerId: String) { calls += "appsflyer id $customerId" }
    }
    private val facebook = object : FacebookWrapper {
        override fun initialize() { calls += "facebook init" }
        override fun trackEvent(actionName: String, extraParams: Map<String, Any>?) { calls += "facebook $actionName" }
    }

    /**
     * Every event gets the parameter k=v, which is why "{k=v}" appears in the expected Adobe and
     * AppsFlyer lines.
     */
    private fun event(name: String, level: EventLevel) = TrackedEvent.TrackedEventBuilder.event(
        StringTrackable.Builder.builderStringTrackable().withEventName(name).withEventLevel(level).build()).addParam("k", "v").build()

    @Test
    fun theRegistryHandsEachEventToTheTrackersOfItsLevel() {
        // Registering initializes the providers in argument order, so the expected list opens with
        // the three init lines.
        AnalyticsRegistry.setAnalyticsProviders(AdobeAnalyticsProvider(adobe), AppsFlyerAnalyticsProvider(appsFlyer), FacebookAnalyticsProvider(facebook))
        val tracker = AnalyticsRegistry.appInitializedAnalyticsProvider
        tracker.trackEvent(event("Login", EventLevel.APPLICATION))
        tracker.trackEvent(event("Lobby", EventLevel.STATE))
        tracker.trackEvent(event("Deposit", EventLevel.AFFILIATE))

        // The three levels route differently. APPLICATION goes to an Adobe action and Facebook;
        // STATE goes to an Adobe state only; AFFILIATE goes to AppsFlyer and Facebook. The
        // Facebook fake records only the name.
        assertEquals(listOf("adobe init", "appsflyer init", "facebook init",
            "adobe action Login {k=v}", "facebook Login", "adobe state Lobby", "appsflyer Deposit {k=v}", "facebook Deposit"), calls)
    }

    @Test
    fun appsFlyerGetsTheRegistrationAndFirstDepositEvents() {
        val common = AppsFlyerCommonAnalytics(AppsFlyerAnalyticsProvider(appsFlyer))
        // Registration carries the given value as username, and the first-deposit event is sent as
        // FTD with an empty map.
        common.registrationEvent("5f4dcc3b")
        common.firstTimeDepositEvent()
        assertEquals(listOf("appsflyer Registration {username=5f4dcc3b}", "appsflyer FTD {}"), calls)
    }

    @Test
    fun pushEventsGoToAdobeAsActionsWithUnknownForMissingNames() {
        // Two nulls and an empty string give the name "unknown|unknown" and an empty message id.
        // The action also carries wh.event.pushmessage=1.
        AdobeMessageTracker(AdobeAnalyticsProvider(adobe)).trackPushMessageOpened(null, null, "")
        assertEquals(listOf("adobe action Push message app launch {wh.event.pushmessage=1, wh.pushmessageid=, wh.pushmessagename=unknown|unknown}"), calls)
    }

    @Test
    fun theAppsTrackersReachTheRealSdks() {
        // The trackers as the app's start set them up (the Facebook SDK started by its provider before).
        val adobeAnalytics = AdobeAnalyticsHolder.adobeAnalytics
        val appsFlyerAnalytics = AppsFlyerHolder.appsFlyerAnalytics
        // Debug mode plus APP_EVENTS logging makes the Facebook SDK log each created app event,
        // which the final assertion searches for the Login name.
        FacebookSdk.setIsDebugEnabled(true)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)

        adobeAnalytics.setCustomerId("c-1")
        appsFlyerAnalytics.setCustomerId("c-1")
        AnalyticsRegistry.appInitializedAnalyticsProvider.trackEvent(event("Login", EventLevel.APPLICATION))

        // The id set through each tracker is read back from the Adobe Config user identifier and
        // the AppsFlyer APP_USER_ID property.
        assertEquals("c-1", Config.getUserIdentifier())
        assertEquals("c-1", AppsFlyerProperties.getInstance().getString(AppsFlyerProperties.APP_USER_ID))
        assertTrue(ShadowLog.getLogsForTag("FacebookSDK.AppEvents").any { it.msg.startsWith("Created app event") && "\"_eventName\":\"Login\"" in it.msg })
    }
}
