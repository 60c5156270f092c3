package com.tormebex.firsttimelogin.presenter

/**
 * This interface specifies the contract between the View and the Presenter in the
 * first time login use case
 */
interface FirstTimeLoginContract {

    /**
     * Implemented by FirstTimeLoginPresenter. Every entry point disables the first-time login
     * before navigating.
     */
    interface Presenter {

        /**
         * Called when the user pressed the sign up button
         */
        fun onRegistrationLaunch()

        /**
         * Called when the user clicks in the login button.
         */
        fun onLoginLaunch()

        /**
         * Called when the user pressed the login later button
         */
        fun onLoginLater()

        /**
         * Call when the user want to dismiss this view
         */
        fun onBackPressed()
    }

    /**
     * Navigation targets the presenter calls after the settings have been disabled.
     */
    interface View {
        /**
         * Closes this view
         */
        fun closeView()

        /**
         * This method will be executed when user tap join button
         */
        fun proceedToRegistrationPage()

        /**
         * This method will be executed when user tap log in button
         */
        fun proceedToLoginPage()
    }
}
