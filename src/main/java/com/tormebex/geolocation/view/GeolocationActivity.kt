/*
 * Shows a GeolocationFragment full screen and reports the outcome to the activity that launched it
 * through start. The fragment is added on first creation and found again in its container after
 * recreation. Any geolocation response sets RESULT_OK, notifies the navigator that this flow
 * finished and closes the screen. Pressing back sets RESULT_CANCELED instead.
 */
package com.tormebex.geolocation.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.tormebex.geolocation.R
import com.tormebex.navigator.provider.NavigatorAccessor
import com.tormebex.nsdk.geolocation.domain.location.checker.model.GeolocationResponse
import com.tormebex.nsdk.geolocation.view.GeolocationFragment
import com.tormebex.orientation.setRotationStrategy

class GeolocationActivity : AppCompatActivity() {

    /**
     * NONE skips synchronization. The navigator is fetched on first use, which happens when a
     * result arrives.
     */
    private val navigableLazy = lazy(LazyThreadSafetyMode.NONE) { NavigatorAccessor.get() }

    companion object {
        /**
         * The caller receives this code in onActivityResult when this screen finishes.
         */
        private const val geolocationFlowRequestCode = 1000

        fun start(activity: AppCompatActivity) = with(activity) {
            startActivityForResult(
                Intent(this, GeolocationActivity::class.java),
                geolocationFlowRequestCode
            )
            // This must follow startActivityForResult to apply the fade to that transition.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    private val geolocationScreenLazy = lazy(LazyThreadSafetyMode.NONE) {
        // After recreation the fragment manager restores the fragment into the container, so it is
        // reused. A new fragment is made only when none is found.
        supportFragmentManager.findFragmentById(R.id.geolocation_container)
            as? GeolocationFragment
            ?: GeolocationFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_geolocation)

        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        // Adding only when there is no saved state avoids stacking a second fragment on top of the
        // restored one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.geolocation_container, geolocationScreen)
                .commit()
        }

        // The response value is ignored, so any response counts as success.
        geolocationScreen.setOnGeolocationResult { response: GeolocationResponse ->
            setResult(Activity.RESULT_OK, Intent())
            navigableLazy.value.notifyFlowFinished(javaClass)
            finish()
        }

        setRotationStrategy()
    }

    override fun onBackPressed() {
        // Set before super so that the caller sees a cancel when back closes the screen.
        setResult(Activity.RESULT_CANCELED, Intent())
        super.onBackPressed()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Forwards permission results that are delivered to this activity to the fragment.
        geolocationScreen.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
    }

    /**
     * Every access goes through the lazy, so the same fragment instance is used everywhere.
     */
    private val geolocationScreen: GeolocationFragment
        get() = geolocationScreenLazy.value

}
