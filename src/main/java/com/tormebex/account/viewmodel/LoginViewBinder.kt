/*
 * Connects a login view model's observable state to a LoginFormPresenter. Every observer is
 * registered against one lifecycle owner, so the subscriptions follow that owner's lifecycle. The
 * sealed base wires four core streams: operation state, username validity, password validity and
 * the login result event. PrefilledLoginBinder adds up to three optional observers, for the
 * prefilled username, the prefilled password and auto-login support. The activity and fragment
 * binders only choose which lifecycle owner to pass. Construct a binder, then call
 * subscribeObservers once with the view model.
 */
package com.tormebex.account.viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.tormebex.account.mvp.view.LoginFormPresenter
import com.tormebex.util.event.Event
import com.tormebex.util.event.EventObserver

/**
 * Responsible for observing [LoginViewModel] objects
 * and binding them to an appropriate [LoginFormPresenter] implementation.
 * Standard implementation is versatile enough to be used
 * with both [ActivityLoginBinder] and [FragmentLoginBinder].
 * For custom configuration prefer subclassing the implementation.
 */
sealed class LoginViewBinder private constructor(
    val lifecycle: Lifecycle,
    internal val lifecycleOwner: LifecycleOwner,
    private val view: LoginFormPresenter
) {

    fun addLifecycleObserver(observer: LifecycleObserver) {

        // This lifecycle is the lifecycle owner's own lifecycle, as PrefilledLoginBinder passes it
        // in.
        lifecycle.addObserver(observer)
    }

    /**
     * Each call creates new observer objects, so calling it twice on the same binder delivers
     * every update to the view twice.
     */
    open fun subscribeObservers(viewModel: LoginViewModel) {

        with(viewModel) {

            loginOperationState.observe(lifecycleOwner,
                Observer {

                    view.onLoginStateChanged(it)
                })

            usernameValid.observe(lifecycleOwner,
                Observer {

                    view.updateViewWithUsername(it)
                })

            passwordValid.observe(lifecycleOwner,
                Observer {

                    view.updateViewWithPassword(it)
                })

            loginResultEvent.observe(lifecycleOwner,
                EventObserver { loginResult ->

                    view.onLoginResult(loginResult)
                })
        }
    }

    /**
     * Uses the activity itself as the lifecycle owner, and requires all three prefill and
     * auto-login observers.
     */
    class ActivityLoginBinder(
        val activity: FragmentActivity,
        view: LoginFormPresenter,
        populateUsernameObserver: Observer<Event<String>>,
        populatePasswordObserver: Observer<Event<String>>,
        autoLoginObserver: Observer<Boolean>
    ) : PrefilledLoginBinder(
        activity,
        view,
        populateUsernameObserver,
        populatePasswordObserver,
        autoLoginObserver
    )

    /**
     * Reads fragment.viewLifecycleOwner at construction, so it must be built while the fragment's
     * view exists, because the AndroidX getter throws otherwise. JvmOverloads lets Java callers
     * leave out the optional observers.
     */
    class FragmentLoginBinder @JvmOverloads constructor(
        val fragment: Fragment,
        view: LoginFormPresenter,
        populateUsernameObserver: Observer<Event<String>>? = null,
        populatePasswordObserver: Observer<Event<String>>? = null,
        autoLoginObserver: Observer<Boolean>? = null
    ) : PrefilledLoginBinder(
        fragment.viewLifecycleOwner,
        view,
        populateUsernameObserver,
        populatePasswordObserver,
        autoLoginObserver
    )

    open class PrefilledLoginBinder(
        lifecycleOwner: LifecycleOwner,
        view: LoginFormPresenter,
        private val populateUsernameObserver: Observer<Event<String>>? = null,
        private val populatePasswordObserver: Observer<Event<String>>? = null,
        private val autoLoginObserver: Observer<Boolean>? = null
    ) : LoginViewBinder(
        lifecycleOwner.lifecycle,
        lifecycleOwner,
        view
    ) {

        override fun subscribeObservers(viewModel: LoginViewModel) {

            // The core observers are registered first, and each optional one below is skipped when
            // its constructor argument was null.
            super.subscribeObservers(viewModel)

            if (populateUsernameObserver != null) {
                viewModel.populateUsername.observe(
                    lifecycleOwner,
                    populateUsernameObserver
                )
            }

            if (populatePasswordObserver != null) {
                viewModel.populatePassword.observe(
                    lifecycleOwner,
                    populatePasswordObserver
                )
            }

            if (autoLoginObserver != null) {
                viewModel.autoLoginSupported.observe(
                    lifecycleOwner,
                    autoLoginObserver
                )
            }
        }
    }
}
