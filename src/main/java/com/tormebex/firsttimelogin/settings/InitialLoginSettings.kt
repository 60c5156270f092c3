/*
 * Lets the presenter turn off the initial login setting.
 */
package com.tormebex.firsttimelogin.settings

interface InitialLoginSettings {

    fun disable()
}
