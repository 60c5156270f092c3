/*
 * Hosts the PIN setup fragment and reacts to its outcome through PinSetupListener. On success, the
 * stored PIN is read back and the login preference is switched to PIN login with that PIN. If no
 * PIN can be read, the failure path runs instead. Failure shows a toast, logs an error and then
 * takes the cancel path, which may change the preference and always finishes the activity.
 */
package com.tormebex.account.pinlogin.activities

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.tormebex.account.R
import com.tormebex.account.converters.LoginPreferenceStore
import com.tormebex.account.di.LoginPreferenceSwitchers
import com.tormebex.account.loginpreference.LoginPreferenceChanger
import com.tormebex.account.model.LoginPreference
import com.tormebex.pin.presentation.PinSetupListener
import com.tormebex.pin.presentation.fragments.PinBackPressHandler
import com.tormebex.pin.storage.providers.PinLoginRepositoryProvider
import com.tormebex.storage.IntPreference

class PinSetupActivity : AppCompatActivity(), PinSetupListener {

    /**
     * The stored int read in onCancelled to choose the fallback login preference.
     */
    private val pinSetupCounter: IntPreference<Int> = LoginPreferenceStore.getStore()
    private val loginPreferenceSwitcher: LoginPreferenceChanger = LoginPreferenceSwitchers.loginPreferenceSwitcher()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pin_setup)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Default back handling runs first. Then the fragment in pinSetupFragment, if one is
        // present, gets its own back callback.
        supportFragmentManager.findFragmentById(R.id.pinSetupFragment)?.let { (it as PinBackPressHandler).onBackPressed() }
    }

    override fun onSuccess() {
        PinLoginRepositoryProvider.pinLoginRepository()
            .getPin().fold(
            { onFailure() },
            { pin ->
                loginPreferenceSwitcher.changeLoginPreferenceTo(LoginPreference.PinLoginPreference(pin))
            }
        )
    }

    override fun onCancelled() {
        // A stored 2 switches to session login and a 1 to username login. Any other value leaves
        // the preference unchanged before finishing.
        when (pinSetupCounter.retrieveOrDefault()) {
            2 ->
                loginPreferenceSwitcher.changeLoginPreferenceTo(LoginPreference.SessionLoginPreference())
            1 ->
                loginPreferenceSwitcher.changeLoginPreferenceTo(LoginPreference.UsernameLoginPreference())
        }

        finish()
    }

    override fun onFailure() {
        Toast.makeText(this, "There was an unexpected error. Please try again later", Toast.LENGTH_SHORT).show()
        Log.e(PinSetupActivity::class.java.simpleName, "Oooops something failed")
        onCancelled()
    }

    override fun onDone() {
        finish()
    }
}
