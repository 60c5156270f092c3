package com.tormebex.account.converters

import com.tormebex.account.listeners.login.CompositeLoginListener
import com.tormebex.account.listeners.login.LoginListener
import com.tormebex.util.converter.Converter

/**
 * Converter which creates a [CompositeLoginListener] from the additionally passed [LoginListener] s.
 */
class LoginListenersConverter(vararg private val listeners: LoginListener): Converter<LoginListener, LoginListener> {
    /**
     * The passed listener is placed after the fixed listeners, so it receives the calls last.
     */
    override fun create(listener: LoginListener): CompositeLoginListener = CompositeLoginListener(*listeners, listener)
}
