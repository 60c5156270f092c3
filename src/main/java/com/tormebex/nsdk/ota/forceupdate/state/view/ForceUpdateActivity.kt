/*
 * Hosts the forced-update screen. It restores any saved state and builds a locator view model
 * seeded with that state, then watches a separate state view model. Each observed state is cached
 * so it can be saved as a PersistentState when the activity is recreated. Reaching IdleState
 * finishes the activity with RESULT_OK. Back presses go first to the first fragment if it
 * implements StateView.
 */
package com.tormebex.nsdk.ota.forceupdate.state.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.tormebex.nsdk.ota.R
import com.tormebex.nsdk.ota.forceupdate.locator.ForceUpdateViewModel
import com.tormebex.nsdk.ota.forceupdate.locator.factory.ViewModelFactory
import com.tormebex.nsdk.ota.forceupdate.state.core.ForceUpdateState
import com.tormebex.nsdk.ota.forceupdate.state.core.PersistentState
import com.tormebex.nsdk.ota.forceupdate.state.viewmodel.ForceUpdateViewModel as StateViewModel
import com.tormebex.nsdk.ota.forceupdate.state.viewmodel.factory.ForceUpdateViewModelFactory
import com.tormebex.nsdk.ota.translations.OtaTranslations
import com.tormebex.nsdk.ota.translations.state.StateHolder
import kotlin.LazyThreadSafetyMode

class ForceUpdateActivity : AppCompatActivity() {

    /**
     * No locking; first accessed in onCreate when observation starts.
     */
    private val viewModel: StateViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders
            .of(this, ForceUpdateViewModelFactory())
            .get(StateViewModel::class.java)
    }

    /**
     * Latest observed state; while it is null, nothing is saved in onSaveInstanceState.
     */
    private var currentState: ForceUpdateState? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before the locator is built so its factory receives the state from before
        // recreation.
        currentState = savedInstanceState
            ?.getParcelable<PersistentState>(KEY_STATE)
            ?.toState()
        val dependencyLocator = ViewModelFactory(
            this,
            currentState
        ).run {
            ViewModelProviders
                .of(this@ForceUpdateActivity, this)
                .get(ForceUpdateViewModel::class.java)
        }

        val context = checkNotNull(baseContext)
        // Default translations are filled in only while the holder still equals the empty
        // placeholder, so translations set earlier are kept.
        if (StateHolder.EMPTY == OtaTranslations.EMPTY) {
            StateHolder.EMPTY = OtaTranslations.default(context)
        }

        setContentView(R.layout.ota_activity_force_update)

        // Which visibility flags are applied depends on the ota_use_window_insets resource.
        window.decorView.systemUiVisibility = if (resources.getBoolean(
                R.bool.ota_use_window_insets
            )) 1280 else 1792

        viewModel.state.observe(
            this,
            Observer {

                currentState = it

                // Reaching IdleState closes the screen and reports RESULT_OK to the caller.
                if (it is ForceUpdateState.IdleState) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        currentState?.let {
            outState.putParcelable(KEY_STATE, PersistentState.fromState(it))
        }
    }

    override fun onBackPressed() {
        // Only the first fragment is asked; if it is not a StateView or returns false, default
        // back handling runs.
        val activeFragment = supportFragmentManager.fragments.firstOrNull()
        if (activeFragment is StateView && activeFragment.onBackPressed()) {
            // The active view consumed the event
            return
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        private const val KEY_STATE = "com.tormebex.nsdk.ota.forceupdate.STATE"

        fun getIntent(context: Context): Intent = Intent(
            context,
            ForceUpdateActivity::class.java
        )
    }
}
