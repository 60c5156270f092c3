/*
 * Login preference constants, each tied to the string key used when it is written to or read from
 * JSON.
 */
package com.tormebex.login.preferences.model

enum class LoginPreference(val key: String) {

    NONE(""),
    AUTO_LOGIN("UHA.LP.1"),
    REMEMBER_ME("UHA.LP.2"),
    PIN("UHA.LP.3"),
    TOUCH_ID("UHA.LP.4"),
    FACE_ID("UHA.LP.5"),
    FORGET_ME("UHA.LP.6");

    companion object {

        const val KEY_ENABLED = "enabled"
        const val KEY_SELECTED = "selected"

        fun getForKey(key: String): LoginPreference {
            // Scans all constants in declaration order; a key that matches none of them returns
            // NONE instead of throwing.
            return values().find { loginPreference -> loginPreference.key == key } ?: NONE
        }
    }
}
