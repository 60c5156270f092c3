/*
 * Turns LoginTracker callbacks into analytics events sent through the injected AnalyticsProvider.
 * Each tracking method passes an event name and a parameter-adding lambda to sendApplicationEvent,
 * which fixes the level to APPLICATION. sendEvent then builds the trackable, lets the lambda add
 * parameters, builds the TrackedEvent and hands it to trackEvent. The registration, account entry,
 * first deposit and screen state callbacks send nothing.
 */
package com.tormebex.login.analytics

import com.tormebex.account.tracking.LoginInteraction
import com.tormebex.account.tracking.LoginTracker
import com.tormebex.locale2.LocaleProvider
import com.tormebex.nsdk.analytics.EventLevel
import com.tormebex.nsdk.analytics.event.StringTrackable
import com.tormebex.nsdk.analytics.event.TrackedEvent
import com.tormebex.nsdk.analytics.provider.AnalyticsProvider

internal class LoginAnalytics(
        private val platform: String,
        private val eventTracker: AnalyticsProvider
) : LoginTracker {

    /**
     * The plain strings become event names, while the wh.* keys name parameters added to those
     * events.
     */
    private companion object {
        private const val LOGIN_INTERACTION_EVENT = "login Interacted"
        private const val LOGIN_START_EVENT = "login start"
        private const val LOGIN_SUBMIT_EVENT = "login submit"
        private const val LOGIN_SUCCESS_EVENT = "login success"
        private const val LOGIN_FAILURE_EVENT = "login failure"

        private const val LOGIN_LAUNCH_LOCATION_NAME = "wh.loginlaunchlocation"
        private const val FORM_FIELD_TRACKING_NAME = "wh.formfieldtracking"
        private const val LOGIN_OPTION_NAME = "wh.loginoptions"
        private const val LOGIN_OPTION_TRUE = "on"
        private const val LOGIN_OPTION_FALSE = "off"
        private const val ERROR_MESSAGE_NAME = "wh.errormessage"

        private const val LOGIN_INTERACTED_COUNT_NAME = "wh.event.logininteracted"
        private const val LOGIN_START_EVENT_NAME = "wh.event.loginstart"
        private const val LOGIN_SUBMIT_EVENT_NAME = "wh.event.loginsubmit"
        private const val LOGIN_SUCCESS_EVENT_NAME = "wh.event.loginsuccess"
        private const val LOGIN_AUTO_LOGIN_SUCCESS_EVENT_NAME = "wh.event.autologinsucess"
        private const val LOGIN_FAILURE_EVENT_NAME = "wh.event.loginfailure"

        /**
         * Value given to every wh.event.* counter parameter below.
         */
        private const val COUNT_LEVEL_DEFAULT = 1
    }

    /**
     * Being a var, this lookup can be replaced; the default reads the user locale symbol on each
     * call, so trackLoginStart uses the locale current at that moment.
     */
    var getLanguage: () -> String =
            { LocaleProvider.localeExtractor.getUserLocaleSymbol() }

    override fun trackLoginInteraction(componentName: LoginInteraction) =
            sendApplicationEvent(LOGIN_INTERACTION_EVENT) {
                it.addParam(LOGIN_INTERACTED_COUNT_NAME, COUNT_LEVEL_DEFAULT)
                // For example, a component named Email is sent as Login|Email.
                it.addParam(FORM_FIELD_TRACKING_NAME, "Login|${componentName.getName()}")
            }

    /**
     * Sends the same event name as trackLoginSuccess, with both the success counter and an extra
     * auto-login counter.
     */
    override fun trackAutoLoginSuccess() =
            sendApplicationEvent(LOGIN_SUCCESS_EVENT) {
                it.addParam(LOGIN_SUCCESS_EVENT_NAME, COUNT_LEVEL_DEFAULT)
                it.addParam(LOGIN_AUTO_LOGIN_SUCCESS_EVENT_NAME, COUNT_LEVEL_DEFAULT)
            }

    override fun trackLoginStart() =
            sendApplicationEvent(LOGIN_START_EVENT) {
                it.addParam(LOGIN_START_EVENT_NAME, COUNT_LEVEL_DEFAULT)
                // With platform android and language en this gives gaming:android:en.
                it.addParam(LOGIN_LAUNCH_LOCATION_NAME, "gaming:$platform:${getLanguage()}")
            }

    override fun trackLoginSubmit(isAutoLogin: Boolean) =
            sendApplicationEvent(LOGIN_SUBMIT_EVENT) {
                // True is sent as on and false as off.
                it.addParam(LOGIN_OPTION_NAME, getLoginOption(isAutoLogin))
                it.addParam(LOGIN_SUBMIT_EVENT_NAME, COUNT_LEVEL_DEFAULT)
            }

    override fun trackLoginSuccess() =
            sendApplicationEvent(LOGIN_SUCCESS_EVENT) {
                it.addParam(LOGIN_SUCCESS_EVENT_NAME, COUNT_LEVEL_DEFAULT)
            }

    override fun trackLoginError(errorCode: String?) =
            sendApplicationEvent(LOGIN_FAILURE_EVENT) {
                it.addParam(LOGIN_FAILURE_EVENT_NAME, COUNT_LEVEL_DEFAULT)
                // A null errorCode is interpolated as text, giving Login|null.
                it.addParam(ERROR_MESSAGE_NAME, "Login|$errorCode")
            }

    private fun getLoginOption(isAutoLogin: Boolean): String =
            if (isAutoLogin) LOGIN_OPTION_TRUE else LOGIN_OPTION_FALSE

    /**
     * The builder that block returns is the one built and sent, so block should end with a builder
     * call such as addParam.
     */
    private fun sendEvent(eventName: String, level: EventLevel,
                          block: (TrackedEvent.TrackedEventBuilder) -> TrackedEvent.TrackedEventBuilder) {
        val event = block(TrackedEvent.TrackedEventBuilder.event(StringTrackable.Builder.builderStringTrackable()
                .withEventLevel(level).withEventName(eventName).build()))
                .build()
        eventTracker.trackEvent(event)
    }

    /**
     * Every public tracking call in this class goes through here, so all its events use
     * APPLICATION level.
     */
    private fun sendApplicationEvent(eventName: String,
                                     block: (TrackedEvent.TrackedEventBuilder) -> TrackedEvent.TrackedEventBuilder) =
            sendEvent(eventName, EventLevel.APPLICATION, block)

    override fun trackRegistration(accountId: String?, userHash: String) {
        // No implementation
    }

    override fun trackMyAccountEntry(entryName: String) {
        // No implementation
    }

    override fun trackFirstDeposit() {
        // No implementation
    }

    override fun trackMyAccountScreenState(closed: Boolean) {
        // No implementation
    }
}
