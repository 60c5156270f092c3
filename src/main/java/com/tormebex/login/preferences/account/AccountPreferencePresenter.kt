package com.tormebex.login.preferences.account

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.tormebex.account.cryptography.injection.CryptographerCheckerFactory
import com.tormebex.account.converters.LoginPreferenceStore
import com.tormebex.account.di.AccountConfigurationHolder
import com.tormebex.account.loginerror.LoginPreferenceConfirmationDialog
import com.tormebex.account.loginerror.LoginPreferenceDialog
import com.tormebex.account.loginerror.PreferenceChangeListener
import com.tormebex.account.mvp.view.PreferencesPresenter
import com.tormebex.login.preferences.ListenerCleaner
import com.tormebex.login.preferences.LoginPreferenceListener
import com.tormebex.login.preferences.PreferencesPublisher
import com.tormebex.login.preferences.model.LoginPreference
import com.tormebex.resources.R

/**
 * Presenter for the login preferences.
 */
internal class AccountPreferencePresenter(
        private val fragmentManager: FragmentManager,
        private val preferencePublisher: PreferencesPublisher) : ListenerCleaner, AccountPreferencesView, LoginPreferenceListener {

    private var loginDialog: LoginPreferenceDialog? = null

    private var reEnterDialog: LoginPreferenceConfirmationDialog? = null

    private var externalListener: PreferenceChangeListener? = null

    /**
     * Order matters: store the choice first so publish reads the new value, then notify, then
     * detach dialogs.
     */
    private val dialogListener = object : PreferenceChangeListener {
        override fun onPreferenceChangedTo(newLoginPreference: Int) {
            presenter.selectPreference(newLoginPreference)
            preferencePublisher.publish()

            externalListener?.onPreferenceChangedTo(newLoginPreference)

            dismissDialogs()
        }
    }

    /**
     * Runs before presenter is initialised because property initialisers run in declaration order;
     * observation must not touch presenter.
     */
    init {
        preferencePublisher.observePreferenceChange()
    }

    /**
     * Declared after dialogListener, which reads it lazily only when a dialog reports a choice.
     */
    private val presenter: PreferencesPresenter = PreferencesPresenter(
                this,
                LoginPreferenceStore.getStore(),
                CryptographerCheckerFactory.cryptographerChecker(),
                AccountConfigurationHolder.accountConfiguration())

    override fun onLoginPreferenceChanged(loginPreference: LoginPreference) =
            presenter.selectPreference(loginPreference.toAccountLoginPreference())

    override fun setOnPreferenceChangeListener(listener: PreferenceChangeListener) {
        externalListener = listener
    }

    /**
     * Overwrites any earlier dialog reference without detaching it; only the latest is cleaned
     * later.
     */
    override fun showConfirmationDialog(dialogTitle: Int, dialogBody: Int, loginPreference: Int) {
        loginDialog = LoginPreferenceDialog.newInstance(dialogTitle, dialogBody, loginPreference).apply {

            setListener(dialogListener)
            show(this@AccountPreferencePresenter.fragmentManager, "LPCD")

        }
    }

    override fun showReEnterCredentialsDialog(newLoginPreference: Int) =
            showLoginPreferenceDialog(

                    dialogTitle = R.string.account_dialog_title_credentials,
                    dialogBody = 3,
                    loginPreference = newLoginPreference)

    override fun showReEnterUsernameDialog() =
            showLoginPreferenceDialog(

                    dialogTitle = R.string.account_dialog_title_username,
                    dialogBody = 1,
                    loginPreference = 1)

    override fun showReEnterPasswordDialog(newLoginPreference: Int) =
            showLoginPreferenceDialog(

                    dialogTitle = R.string.account_dialog_title_password,
                    dialogBody = 2,
                    loginPreference = newLoginPreference)

    /**
     * Both dialog kinds share the tag LPCD in the fragment manager.
     */
    private fun showLoginPreferenceDialog(dialogTitle: Int, dialogBody: Int, loginPreference: Int) {
        reEnterDialog = LoginPreferenceConfirmationDialog.newInstance(dialogTitle, dialogBody, loginPreference).apply {

            setPreferenceListener(dialogListener)
            setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogTheme)
            show(this@AccountPreferencePresenter.fragmentManager, "LPCD")
        }
    }

    /**
     * Direct view callback: unlike dialogListener it neither notifies the external listener nor
     * dismisses dialogs.
     */
    override fun onPreferenceChangedTo(newLoginPreference: Int) {
        presenter.selectPreference(newLoginPreference)
        preferencePublisher.publish()
    }

    override fun cleanListeners() = dismissDialogs()

    /**
     * Dialogs are not closed here; their callbacks are replaced with a no-op so later taps cannot
     * reach this presenter.
     */
    private fun dismissDialogs() {
        loginDialog?.apply {
            setListener(NoOpListener)
        }
        loginDialog = null

        reEnterDialog?.apply {
            setPreferenceListener(NoOpListener)
        }
        reEnterDialog = null
    }

    private companion object{}

    private object NoOpListener : PreferenceChangeListener {
        override fun onPreferenceChangedTo(newLoginPreference: Int) = Unit
    }
}
