/*
 * startDispatching returns at once when the feature is disabled. Otherwise it configures the SDK,
 * gives it the activity, wraps each configured event in a one-handler subscriber keyed by that
 * event and adds it. stopDispatching removes exactly those pairs, clears the list and drops the
 * activity.
 */
package who.whcasino.dispatch

import com.tormebex.featuretoggle.ota.FeatureToggleConfigLoader
import com.tormebex.ratemyapp.RateMyAppSdk
import com.tormebex.ratemyapp.RateMyAppSdkImpl
import com.tormebex.ratemyapp.config.parser.RateMyAppConfig
import com.tormebex.ratemyapp.ota.RateMyAppConfigLoader
import com.tormebex.web.view.BaseWebActivity

/**
 * Rate-my-app on the web activity: when the featureToggles enable it, configures the SDK from the
 * OTA rateMyApp configuration, hands it the activity to show its dialog on, and passes it each
 * configured event (a message-bus topic) the page publishes. A topic the activity already handles
 * would have its handlers replaced, so the configured events are topics of their own.
 */
class DispatchController(
    private val activity: BaseWebActivity,
    private val isEnabled: () -> Boolean = { FeatureToggleConfigLoader(activity).getConfiguration().enableRateMyApp },
    private val configuration: () -> RateMyAppConfig = { RateMyAppConfigLoader(activity).configuration },
    private val rateMyApp: RateMyAppSdk = RateMyAppSdkImpl(activity)
) {

    // Kept so that stopDispatching removes the same pairs that were added. It is empty before
    // start and after stop, so stopping then removes no subscribers.
    private var subscribers: List<Pair<String, Array<(String, Map<String, String>) -> Unit>>> = emptyList()

    fun startDispatching() {
        if (!isEnabled()) {
            return
        }
        val config = configuration()
        // Configuring the SDK and setting the callback both come before any subscriber is added,
        // so no event reaches the SDK first.
        RateMyAppSdk.configure(config)
        rateMyApp.setOnConditionsMetCallback(activity)
        subscribers = config.eventsToThreshold.keys.map { event ->
            event to arrayOf<(String, Map<String, String>) -> Unit>({ _, _ -> rateMyApp.publish(event) })
        }
        subscribers.forEach(activity::addSubscriber)
    }

    fun stopDispatching() {
        subscribers.forEach(activity::removeSubscriber)
        subscribers = emptyList()
        rateMyApp.removeOnConditionsMetCallback()
    }
}
