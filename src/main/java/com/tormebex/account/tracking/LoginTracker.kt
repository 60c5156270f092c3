package com.tormebex.account.tracking

/**
 * This interface allows us to track each of the events required for login.
 */

interface LoginTracker {

    /**
     * Track the login start.
     */
    fun trackLoginStart()

    /**
     * Track a my account entry with entry point feature.
     *
     * @param entryName the name of the entry point that initiated the track screen event
     */
    fun trackMyAccountEntry(entryName: String)

    /**
     * Track the state of the account.
     *
     * @param closed true if the account state is closed, false otherwise.
     */
    fun trackMyAccountScreenState(closed: Boolean)

    /**
     * Track login interaction.
     *
     * @param interaction login interaction
     */
    fun trackLoginInteraction(interaction: LoginInteraction)

    /**
     * Track the login submit.
     *
     * @param isAutoLogin if auto login was checked.
     */
    fun trackLoginSubmit(isAutoLogin: Boolean)

    /**
     * Track the login success.
     */
    fun trackLoginSuccess()

    /**
     * Track the login error.
     *
     * @param errorCode a String representing the error thrown.
     */
    fun trackLoginError(errorCode: String?)

    /**
     * Track the registration.
     *
     * @param accountId an account id
     * @param userHash a user hash
     */
    fun trackRegistration(accountId: String?, userHash: String)

    /**
     * Track the user's first deposit
     */
    fun trackFirstDeposit()

    /**
     * Track automatic login success.
     */
    fun trackAutoLoginSuccess()
}
