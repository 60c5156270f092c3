/*
 * The navigator sets skip, then calls start with the root activity and later stop to collect
 * result. start reads the setting at that moment, not at construction.
 */
package com.tormebex.firsttimelogin.flow

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tormebex.firsttimelogin.view.FirstTimeLoginActivity
import com.tormebex.navigator.NavigationFlow
import com.tormebex.navigator.flowstart.FlowStartBundle
import com.tormebex.preferences.PreferencesProvider

/**
 * The first-time login screen as the last step of the start's navigation: shown while the initial
 * login setting is on, else skipped. The screen's result (its "extra_action") ends the navigation,
 * so the root activity dispatches the chosen action.
 */
class FirstTimeLoginFlow internal constructor(
    isInitialLoginEnabled: () -> Boolean,
    showFirstTimeLogin: (AppCompatActivity) -> Unit
) : NavigationFlow {

    /**
     * Binds the preference lookup and FirstTimeLoginActivity's launcher; the internal constructor
     * accepts any two functions.
     */
    constructor() : this(
        PreferencesProvider.preferences::isInitialLoginEnabled,
        FirstTimeLoginActivity.Companion::start
    )

    override val view: Class<out AppCompatActivity> = FirstTimeLoginActivity::class.java

    override var result: Bundle = Bundle.EMPTY

    /**
     * Must be assigned before start runs with the setting off, or the lateinit access throws.
     */
    override lateinit var skip: (NavigationFlow) -> Unit

    override var start: (FlowStartBundle) -> Unit = {
        if (isInitialLoginEnabled()) showFirstTimeLogin(it.rootActivity) else skip(this)
    }

    /**
     * result stays Bundle.EMPTY unless it is assigned, so stop may return an empty bundle.
     */
    override var stop: () -> Bundle = { result }
}
