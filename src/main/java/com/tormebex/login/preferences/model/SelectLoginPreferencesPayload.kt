/*
 * Holds the single preference read from a select-preferences JSON message.
 */
package com.tormebex.login.preferences.model

data class SelectLoginPreferencesPayload(val selected: LoginPreference)
