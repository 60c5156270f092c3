package com.tormebex.ota.view

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tormebex.navigator.Navigator
import com.tormebex.navigator.provider.NavigatorAccessor
import com.tormebex.ota.update.OverTheAirApi
import com.tormebex.ota.update.OverTheAirManager

/**
 * Activity that runs the over-the-air update check flow.
 */
class OverTheAirUpdateActivity : AppCompatActivity() {

    companion object {

        /**
         * Starts this activity for result from the caller, without a transition animation.
         *
         * @param activity The caller where this flow must be launched.
         */
        fun start(activity: AppCompatActivity) {
            // Request code 0 is fixed, so onActivityResult here and in the caller cannot tell this
            // launch apart from other requests using 0.
            val intent = Intent(activity, OverTheAirUpdateActivity::class.java)
            activity.startActivityForResult(intent, 0)
            // Zero resource ids disable both enter and exit animations, so the update screen
            // appears without a visible transition.
            activity.overridePendingTransition(0, 0)
        }
    }

    /**
     * Lazy without synchronization is enough because it is only touched from lifecycle callbacks
     * on the main thread.
     */
    private val overTheAirUpdateDelegate: OverTheAirApi by lazy(LazyThreadSafetyMode.NONE) { OverTheAirManager() }

    private val navigableDelegate: Navigator by lazy(LazyThreadSafetyMode.NONE) { NavigatorAccessor.get() }

    private val navigable: Navigator get() = navigableDelegate

    private val overTheAirUpdate: OverTheAirApi get() = overTheAirUpdateDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Shows the update screen
        overTheAirUpdate.showOtaScreen(this)
    }

    /**
     * The navigator is told the flow finished before the activity is popped, so back press never
     * leaves the flow open.
     */
    override fun onBackPressed() {
        stopFlow()
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Passes the result on; the update screen only closes when the update is put off ("later"
        // reports RESULT_OK), so a component update check follows and the flow ends
        overTheAirUpdate.onResult(requestCode, resultCode, updateCallback = {
            // stopFlow waits for the component check's onReady; finishing lets the root activity
            // resume and proceed.
            overTheAirUpdate.checkComponentUpdate(this, onUpdateCompleted = {
                stopFlow()
                finish()
            })
        })
    }

    // Notifies the navigator that this flow has finished
    internal fun stopFlow() {
        // The navigator identifies the flow by this activity's class, so the call must come from
        // this class.
        navigable.notifyFlowFinished(viewClass = javaClass)
    }
}
