/*
 * Shows the notification settings layout as a screen that is started for result with a fade
 * transition, and tells the navigator when the flow ends. Both exits, back press and the end of
 * notification settings setup, call notifyFlowFinished with this activity's class before the
 * screen closes, so the navigator hears about it on either path.
 */
package com.tormebex.specialoffers.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.tormebex.navigator.provider.NavigatorAccessor
import com.tormebex.nsdk.push.settings.view.NotificationSettingsSetupListener
import com.tormebex.orientation.setRotationStrategy
import com.tormebex.specialoffers.R

class SpecialOffersActivity : AppCompatActivity()
                            , NotificationSettingsSetupListener {

    companion object {

        fun start(activity: AppCompatActivity) {

            val specialOffersIntent =
                Intent(activity, SpecialOffersActivity::class.java)

            activity.startActivityForResult(specialOffersIntent, 0)
            // Called straight after starting the activity so its opening animation is a fade in
            // and out.
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    /**
     * Resolved on first use without locking, so it must only be read on the main thread, where
     * these callbacks run.
     */
    private val navigable by lazy(LazyThreadSafetyMode.NONE) { NavigatorAccessor.get() }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activitiy_notification_settings)

        // With push_use_window_insets true the content extends under the status bar; otherwise it
        // also lays out behind the navigation bar.
        window.decorView.systemUiVisibility =
            if (resources.getBoolean(R.bool.push_use_window_insets))
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            else
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION

        setRotationStrategy()
    }

    override fun onBackPressed() {

        // Runs before super, which closes the screen.
        notifyFlowFinished()

        super.onBackPressed()
    }

    override fun onNotificationSettingsSetupEnd() {

        // Same notification as on back press, then the screen is closed explicitly.
        notifyFlowFinished()

        finish()
    }

    private fun notifyFlowFinished() {

        navigable.notifyFlowFinished(javaClass)
    }
}
