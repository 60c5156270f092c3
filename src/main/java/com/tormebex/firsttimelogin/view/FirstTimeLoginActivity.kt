/*
 * Hosts the first-time login screen and reports how it ended to the navigator obtained from
 * NavigatorAccessor. Fragment choices arrive through FirstTimeLoginListener and
 * OnLoginLaterListener. Login and registration send a bundle carrying an action string.
 * Login-later, and a back press that no fragment handles, send an empty bundle. On each of these
 * paths the navigator is notified before the activity finishes.
 */
package com.tormebex.firsttimelogin.view

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.tormebex.firsttimelogin.R
import com.tormebex.navigator.Navigator as Navigable
import com.tormebex.navigator.provider.NavigatorAccessor
import com.tormebex.orientation.setRotationStrategy

import kotlin.LazyThreadSafetyMode

class FirstTimeLoginActivity : AppCompatActivity(), FirstTimeLoginListener, OnLoginLaterListener {

    /**
     * Created on first use without synchronization, so it must first be read from a single thread.
     */
    private val navigable: Navigable by lazy(LazyThreadSafetyMode.NONE) { NavigatorAccessor.get() }

    /**
     * Shared by both actions; putString replaces the same key, so only the latest action is sent.
     */
    private val extras = Bundle()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.initial_login_activity)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        setRotationStrategy()
    }

    override fun onBackPressed() {
        // Only the topmost fragment gets a chance to handle the press.
        val fragment = supportFragmentManager.fragments.lastOrNull()
        if (fragment is FirstTimeLoginActivity.BackPressHandler) {
            fragment.onBackPressed()
        } else {
            finishWithoutResult(this)
            super.onBackPressed()
        }
    }

    override fun onLoginRequested() = finishWithAction("login_requested")

    override fun onRegistrationRequested() = finishWithAction("registration_requested")

    private fun finishWithAction(action: String) {
        extras.putString("extra_action", action)
        notifyFlow(extras)
        finish()
    }

    override fun onLoginLater() {
        finishWithoutResult(this)
        finish()
    }

    private fun notifyFlow(bundle: Bundle) = navigable.notifyFlowFinished(javaClass, bundle)

    interface BackPressHandler {
        fun onBackPressed()
    }

    companion object {
        fun start(context: AppCompatActivity) {
            // Request code 0; the fade animations replace the default opening transition.
            context.startActivityForResult(Intent(context, FirstTimeLoginActivity::class.java), 0)
            context.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }

        private fun finishWithoutResult(forActivity: FirstTimeLoginActivity) {
            forActivity.notifyFlow(Bundle.EMPTY)
        }

    }
}
