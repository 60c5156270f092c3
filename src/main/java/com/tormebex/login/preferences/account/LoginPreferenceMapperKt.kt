/*
 * Converts a LoginPreference to the account store's int. FACE_ID, TOUCH_ID and NONE all become 2,
 * so they read back as FORGET_ME.
 */
package com.tormebex.login.preferences.account

import com.tormebex.login.preferences.model.LoginPreference

internal fun LoginPreference.toAccountLoginPreference() : Int = when(this) {
    LoginPreference.AUTO_LOGIN -> 0
    LoginPreference.FORGET_ME -> 2
    LoginPreference.PIN -> 3
    LoginPreference.REMEMBER_ME -> 1
    LoginPreference.FACE_ID -> 2
    LoginPreference.TOUCH_ID -> 2
    LoginPreference.NONE -> 2
}
