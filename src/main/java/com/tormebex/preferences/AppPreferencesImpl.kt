/*
 * Implements AppPreferences on SharedPreferences through three inner delegate classes, one per
 * stored type: booleans, enum values kept as strings, and string sets. Each overridden property
 * forwards its get and set to a delegate, and the delegate checks the debug flag before it uses
 * storage. Outside debug, every setting therefore acts as if it were fixed at its default.
 * resetToDefaults wipes the store, so debug reads also return defaults afterwards because no key
 * is present.
 */
package com.tormebex.preferences

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import kotlin.reflect.KProperty

class AppPreferencesImpl(
    context: Context,
    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context),
    private val debug: Boolean = false
) : AppPreferences {

    // Stored values are only honoured in debug; otherwise the default is returned and written back.
    inner class BooleanSetting(val key: String, val defaultValue: Boolean) {
        operator fun getValue(thisRef: Any?, property: KProperty<*>): Boolean = if (debug) {
            preferences.getBoolean(key, defaultValue)
        } else {
            defaultValue
        }

        operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
            if (debug) {
                preferences.edit().putBoolean(key, value).apply()
            } else {
                preferences.edit().putBoolean(key, defaultValue).apply()
            }
        }
    }

    /**
     * Stores a value as text, using mapToString on write and mapToValue on read, so any type with
     * a string round trip fits.
     */
    inner class ValueSetting<R>(
        val key: String,
        val defaultValue: R,
        val mapToString: (R) -> String,
        val mapToValue: (String) -> R
    ) {
        operator fun getValue(thisRef: Any?, property: KProperty<*>): R = if (debug) {
            // The ?: fallback only covers a null string. An unrecognised stored string still goes
            // through mapToValue, so "pp9" becomes PRODUCTION through Environment.getForKey.
            preferences.getString(key, mapToString(defaultValue))?.let { mapToValue(it) } ?: defaultValue
        } else {
            defaultValue
        }

        operator fun setValue(thisRef: Any?, property: KProperty<*>, value: R) {
            if (debug) {
                preferences.edit().putString(key, mapToString(value)).apply()
            } else {
                preferences.edit().putString(key, mapToString(defaultValue)).apply()
            }
        }
    }

    inner class StringSetSetting(val key: String, val defaultValue: Set<String>) {
        operator fun getValue(thisRef: Any?, property: KProperty<*>): Set<String> = if (debug) {
            // The stored set is copied before it is returned. A null result gives an empty set,
            // not defaultValue.
            preferences.getStringSet(key, defaultValue)?.toSet() ?: emptySet()
        } else {
            defaultValue
        }

        operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Set<String>) {
            if (debug) {
                preferences.edit().putStringSet(key, value).apply()
            } else {
                preferences.edit().putStringSet(key, defaultValue).apply()
            }
        }
    }

    private val forceUpdate = BooleanSetting("settings_key_force_update", true)
    private val geolocation = BooleanSetting("settings_key_geolocation", true)
    private val initialLogin = BooleanSetting("settings_key_initial_login", true)
    private val pushMessages = BooleanSetting("settings_key_push_messages", true)

    private val httpWarning = BooleanSetting("settings_key_warn_http", false)
    private val leakCanary = BooleanSetting("settings_key_leak_canary", false)

    /**
     * Default true selects the blacklist strategy, which is applied to the default country list
     * containing only "US".
     */
    private val geolocationStrategy = BooleanSetting("settings_key_geolocation_strategy", true)
    private val geolocationCountries = StringSetSetting("settings_key_geolocation_country_list", setOf("US"))

    /**
     * The enum is persisted by its key string, for example PP2 is stored as "pp2".
     */
    override var environment: Environment by ValueSetting("settings_key_environment", Environment.PRODUCTION,
        { it.key }, { Environment.getForKey(it) })

    override var stack: Stack by ValueSetting("settings_key_stack", Stack.DEFAULT,
        { it.key }, { Stack.getForKey(it) })

    override var geolocationCountryList by geolocationCountries

    override var isForceUpdateEnabled by forceUpdate

    override var isGeolocationEnabled by geolocation

    override var isGeolocationStrategyBlacklist by geolocationStrategy

    override var isHttpWarningEnabled by httpWarning

    override var isInitialLoginEnabled by initialLogin

    override var isLeakCanaryEnabled by leakCanary

    override var isPushMessagesEnabled by pushMessages

    @SuppressLint("ApplySharedPref")
    override fun resetToDefaults() {
        // commit writes synchronously, so the cleared state is stored when this returns. clear
        // removes every key in this SharedPreferences, including keys not declared here.
        preferences.edit().clear().commit()
    }

    private companion object
}
