package com.tormebex.account.listeners.logout

/**
 * An implementation of the [LogoutListener] interface that groups several other listeners.
 */
class LogoutListenerGroup(vararg listeners: LogoutListener) :
    LogoutListener {
    private val listeners: Array<out LogoutListener>

    init {
        this.listeners = listeners
    }

    /**
     * Listeners run in constructor argument order; an exception from one stops the rest.
     */
    override fun onLoggedOut() {
        for (listener in listeners) {
            listener.onLoggedOut()
        }
    }
}
