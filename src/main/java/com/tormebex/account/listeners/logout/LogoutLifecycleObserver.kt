package com.tormebex.account.listeners.logout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.LifecycleOwner
import com.tormebex.account.LoginStatus
import com.tormebex.util.observable.Observable
import com.tormebex.util.observable.ValueListener

/**
 * Defines logout behaviour based upon an [Observable] reference of the [LoginStatus] object. Will call
 * [LogoutListener.onLoggedOut] when the [LoginStatus] is [LoginStatus.LOGGED_OUT].
 */
class LogoutLifecycleObserver(
    /**
     * The status of the current login session
     */
    private val loginStatusStore: Observable<LoginStatus>,
    /**
     * The login status listener for reacting to the login status changing.
     */
    private val logoutListener: LogoutListener
) : LifecycleObserver, ValueListener<LoginStatus> {
    /**
     * Listening only between resume and pause means a logout that happens while the owner is
     * paused is not reported on resume unless the observable replays its value to new listeners.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume(owner: LifecycleOwner) {
        loginStatusStore.addListener(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause(owner: LifecycleOwner) {
        loginStatusStore.removeListener(this)
    }

    override fun onUpdated(data: LoginStatus) {
        // Only LOGGED_OUT triggers the listener; every other status is ignored.
        if (data === LoginStatus.LOGGED_OUT) {
            logoutListener.onLoggedOut()
        }
    }
}
