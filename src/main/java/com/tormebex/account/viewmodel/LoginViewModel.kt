/*
 * Holds the login screen state as LiveData and drives a login. doLogin validates both fields and,
 * if they pass, marks the operation InProgress and hands the credentials to the login strategy,
 * with this view model as the listener. Results come back through the listener callbacks and are
 * emitted once on loginResultEvent. resetLoginState then returns the state to Idle and clears the
 * stored error. setUp prefills the fields from the stored credentials and the login mode.
 */
package com.tormebex.account.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tormebex.account.tracking.LoginTracker
import com.tormebex.account.tracking.SubmitButtonField
import com.tormebex.account.cryptography.AvailabilityChecker
import com.tormebex.account.listeners.login.LoginListener
import com.tormebex.account.listeners.logout.LogoutListener
import com.tormebex.account.model.ApiResult as Credentials
import com.tormebex.account.model.ErrorDetails
import com.tormebex.account.model.Result
import com.tormebex.account.model.Status
import com.tormebex.account.mvp.model.LoginCredentials
import com.tormebex.account.session2.CredentialsStore
import com.tormebex.account.strategies.Strategy
import com.tormebex.storage.IntPreference
import com.tormebex.util.event.Event
import com.tormebex.util.holders.Validator
import com.tormebex.util.service.Validatable

class LoginViewModel(
    private val loginStrategy: Strategy<Credentials>,
    private val usernameValidator: Validator<String>,
    private val passwordValidator: Validator<String>,
    private val loginTracker: LoginTracker,
    private val loginCredentialsRepository: CredentialsStore,
    private val loginModeSetting: IntPreference<Int>,
    private val autoLoginAvailability: AvailabilityChecker,
    private val pinStatus: Validatable
) : ViewModel(), LoginListener, LogoutListener {

    /**
     * InProgress while a login request is in flight, Idle once a result has been emitted.
     */
    val loginOperationState = MutableLiveData<Status>()

    /**
     * Every writer, including FormCredentialsValidator, uses postValue, so this can be set from
     * any thread; each result is wrapped in an Event.
     */
    val loginResultEvent = MutableLiveData<Event<Result<LoginSuccess, ErrorDetails>>>()

    val usernameValid = MutableLiveData<Boolean>()

    val passwordValid = MutableLiveData<Boolean>()

    val autoLoginSupported = MutableLiveData<Boolean>()

    val populateUsername = MutableLiveData<Event<String>>()

    val populatePassword = MutableLiveData<Event<String>>()

    private var lastError: ErrorDetails? = null

    @JvmOverloads
    fun setUp(invalidCredentials: Boolean = false) {
        loginTracker.trackLoginStart()
        loginCredentialsRepository.getCredentials().apply {
            val username = this.username
            val password = if (invalidCredentials.not()) this.password else {
                //Invalid credentials: report the error and don't prefill the password.
                emitLoginError(ErrorDetails("20501"))
                null
            }
            val loginMode = loginModeSetting.retrieveOrDefault()

            // Login modes 1 and 0 prefill the username, only mode 0 also prefills the password
            if (!username.isNullOrEmpty() &&
                (loginMode == 1 || loginMode == 0)
            ) {
                populateUsername.value = Event(username)
            }
            if (!password.isNullOrEmpty() && loginMode == 0) {
                populatePassword.value = Event(password)
            }
        }

        autoLoginSupported.value = autoLoginAvailability.isAvailable()
    }

    fun doLogin(credentials: Credentials) {
        loginTracker.trackLoginInteraction(SubmitButtonField())
        // Both validators run, so both field flags update. When either check fails nothing else
        // happens, and the operation state and loginResultEvent stay untouched.
        val usernameValidationResult = validateUsername(credentials.message)
        val passwordValidationResult = validatePassword(credentials.details)
        val bothInputFieldsAreValid = usernameValidationResult && passwordValidationResult

        if (bothInputFieldsAreValid) {
            loginTracker.trackLoginSubmit(credentials.isSuccess)
            loginOperationState.value = Status.InProgress()
            loginStrategy.login(credentials, this)
        }
    }

    fun validateUsername(username: String?): Boolean {
        // A null username gives false without calling the validator.
        val validationResult = username?.let {
            usernameValidator.validate(username)
        } ?: false
        usernameValid.value = validationResult
        return validationResult
    }

    fun validatePassword(password: String?): Boolean {

        val validationResult = password?.let {
            passwordValidator.validate(it)
        } ?: false
        passwordValid.value = validationResult
        return validationResult
    }

    override fun onLoggedIn(loginCredentials: LoginCredentials) {
        loginTracker.trackLoginSuccess()
        // pinStatus.isValid() is passed as shouldRequestPinSetup, whereas the form validator
        // always passes false.
        loginResultEvent.postValue(Event(Result.Success(LoginSuccess(loginCredentials, pinStatus.isValid()))))
        resetLoginState()
    }

    /**
     * Only stores the error; the failure is emitted when onLoggedOut follows.
     */
    override fun onFailureLoggingIn(errorDetails: ErrorDetails?) {
        lastError = errorDetails
    }

    override fun onLoggedOut() {
        // Emits whatever onFailureLoggingIn stored, which is null if no failure was recorded since
        // the last reset.
        emitLoginError(lastError)
    }

    private fun emitLoginError(errorDetails: ErrorDetails?) {
        loginTracker.trackLoginError(errorDetails?.code)
        loginResultEvent.postValue(Event(Result.Failure(errorDetails)))
        resetLoginState()
    }

    /**
     * Runs after every emitted result, success or failure, so the next attempt starts without a
     * stale error.
     */
    private fun resetLoginState() {
        loginOperationState.postValue(Status.Idle())
        lastError = null
    }
}
