/*
 * Holds the two feature flags; the parser defaults each to true.
 */
package com.tormebex.featuretoggle.config.parser

data class FeatureToggleConfig(val showAutologinAlertAfterRegistration: Boolean, val enableRateMyApp: Boolean)
