/*
 * Shows the first-time login choices, labels them with shared translations and routes button and
 * back-press events to a presenter. The presenter answers through the inner PresenterView, which
 * forwards to the host activity's FirstTimeLoginListener and OnLoginLaterListener. Those listeners
 * are captured in onAttach and cleared in onDetach. The presenter and the translations are both
 * built lazily, on first use.
 */
package com.tormebex.firsttimelogin.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.ca.android.app.CaMDOView
import com.tormebex.firsttimelogin.R
import com.tormebex.firsttimelogin.presenter.FirstTimeLoginContract
import com.tormebex.firsttimelogin.presenter.FirstTimeLoginPresenter
import com.tormebex.firsttimelogin.settings.InitialLoginSettingsImpl
import com.tormebex.firsttimelogin.translations.FirstTimeLoginTranslations
import com.tormebex.firsttimelogin.translations.TranslationsHolder
import com.tormebex.preferences.PreferencesProvider

class FirstTimeLoginFragment : Fragment(), FirstTimeLoginActivity.BackPressHandler {

    /**
     * Fills the shared TranslationsHolder with defaults only while it still equals EMPTY, then
     * returns whatever the holder holds; checkNotNull throws if this is first read while the
     * fragment has no context.
     */
    private val translations: FirstTimeLoginTranslations by lazy { checkNotNull(context).let {
        if (TranslationsHolder.translations == FirstTimeLoginTranslations.EMPTY) {
            TranslationsHolder.translations = FirstTimeLoginTranslations.default(it)
        }
        TranslationsHolder.translations
    }}

    /**
     * Settings come from the shared preferences; the presenter talks back only through
     * PresenterView.
     */
    private val presenter: FirstTimeLoginContract.Presenter by lazy { FirstTimeLoginPresenter(PresenterView(), InitialLoginSettingsImpl(PreferencesProvider.preferences)) }

    private var listener: FirstTimeLoginListener? = null

    private var loginLaterListener: OnLoginLaterListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.initial_login_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.initialLoginStart).text = translations.start
        requireView().findViewById<TextView>(R.id.initialLoginAlready).text = translations.already
        requireView().findViewById<TextView>(R.id.initialLoginNew).text = translations.new
        requireView().findViewById<TextView>(R.id.initialLoginOr).text = translations.or
        requireView().findViewById<Button>(R.id.primaryButton).text = translations.join
        requireView().findViewById<Button>(R.id.secondaryButton).text = translations.login
        requireView().findViewById<TextView>(R.id.tertiaryButton).text = translations.later

        // Join starts registration and login starts login, both routed through the presenter
        // rather than straight to the activity.
        CaMDOView.setOnClickListener(requireView().findViewById<Button>(R.id.primaryButton), View.OnClickListener {
            presenter.onRegistrationLaunch()
        })
        CaMDOView.setOnClickListener(requireView().findViewById<Button>(R.id.secondaryButton), View.OnClickListener {
            presenter.onLoginLaunch()
        })
        requireView().findViewById<TextView>(R.id.tertiaryButton).setOnClickListener {
            presenter.onLoginLater()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement both interfaces, or these casts throw.
        listener = activity as FirstTimeLoginListener
        loginLaterListener = activity as OnLoginLaterListener
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so presenter callbacks after detach reach no activity.
        listener = null
        loginLaterListener = null
    }

    /**
     * Reached from the activity when this is its topmost fragment.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private inner class PresenterView : FirstTimeLoginContract.View {

        /**
         * A null listener yields Unit, so callbacks arriving while detached do nothing.
         */
        override fun proceedToRegistrationPage() = listener?.onRegistrationRequested() ?: Unit

        override fun proceedToLoginPage() = listener?.onLoginRequested() ?: Unit

        override fun closeView() = loginLaterListener?.onLoginLater() ?: Unit

    }

}
