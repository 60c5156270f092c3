package com.tormebex.ratemyapp

import androidx.appcompat.app.AppCompatActivity
import com.tormebex.nsdk.ratemyapp.config.DefaultConfiguration
import com.tormebex.nsdk.ratemyapp.config.rateMyAppConfiguration
import com.tormebex.ratemyapp.config.parser.RateMyAppConfig

/**
 * The OnConditionsMet callback is held as a d; only one is set at a time, since remove takes no
 * argument.
 */
interface RateMyAppSdk {

    /**
     * Set the OnConditionsMet callback
     * @param callback the callback to be invoked
     */
    fun setOnConditionsMetCallback(callback: AppCompatActivity)

    /**
     * Removes the currently set OnConditionsMet callback
     */
    fun removeOnConditionsMetCallback()

    /**
     * Publish an event name
     * @param event the event name
     */
    fun publish(event: String)

    companion object {
        /**
         * This method allows to configure the RateMyApp setting with a config
         * object of type RateMyAppConfig which has an easier syntax than the main
         * library setup Using this method will reset the whole setting to the
         * values provided in the config ones.
         */
        fun configure(config: RateMyAppConfig) {
            // The whole default configuration is replaced, so any earlier setting not carried in
            // config is lost rather than merged.
            DefaultConfiguration.defaultConfiguration = rateMyAppConfiguration {
                version = config.version
                minEventInterval = config.minEventInterval
                showAgainOnUpdates = config.showAgainOnUpdates
                eventStrategy = config.strategy
                // The config field is eventsToThreshold, singular, while the builder takes
                // eventsToThresholds.
                eventsToThresholds = config.eventsToThreshold
            }
        }
    }

}
