/*
 * Sealed hierarchy whose two subclasses each carry a fixed loginPreference integer.
 */
package com.tormebex.account.model

sealed class LoginPreference3(val loginPreference: Int) {
    class None : LoginPreference3(0)
    class Remember : LoginPreference3(3)
}
