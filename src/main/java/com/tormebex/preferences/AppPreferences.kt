package com.tormebex.preferences

/**
 * Settings of the app.
 */
interface AppPreferences {
    /**
     * Outside debug this always reads as PRODUCTION, whatever was stored.
     */
    var environment: Environment

    var stack: Stack

    /**
     * The countries which should be blacklisted or whitelisted, based on the
     * [isGeolocationStrategyBlacklist] strategy.
     */
    var geolocationCountryList: Set<String>

    /**
     * The boolean flags ignore stored values unless the implementation runs in debug.
     */
    var isForceUpdateEnabled: Boolean

    var isGeolocationEnabled: Boolean

    /**
     * What strategy to use for location, either whitelist or blacklist.
     */
    var isGeolocationStrategyBlacklist: Boolean

    var isHttpWarningEnabled: Boolean

    var isInitialLoginEnabled: Boolean

    var isLeakCanaryEnabled: Boolean

    var isPushMessagesEnabled: Boolean

    /**
     * Resets all values to their defaults.
     */
    fun resetToDefaults()
}
