/*
 * Carries the enabled preferences and the selected one so they can be serialized to JSON.
 */
package com.tormebex.login.preferences.model

data class SetLoginPreferencesPayload(val enabled: ArrayList<LoginPreference>,
                                      val selected: LoginPreference)
