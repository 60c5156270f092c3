/*
 * Hosts the master license screen: it reads licenses from its launch intent, inflates a layout
 * holding a LicenseFragment, and lets ActivityPresenter decide what happens on creation and on the
 * up button. ActivityView is the presenter's handle back into the activity, reaching the action
 * bar, the fragment and finish(). getIntent is the way to build a launching intent, since it
 * stores the list under the same extra key that licenses reads.
 */
package com.tormebex.nsdk.attribution.screen.master.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tormebex.nsdk.attribution.AttributionResources
import com.tormebex.nsdk.attribution.logging.LoggerHolder
import com.tormebex.nsdk.attribution.translation.AttributionTranslations
import com.tormebex.nsdk.attribution.empty.AttributionDefaults
import com.tormebex.nsdk.attribution.model.License
import com.tormebex.nsdk.attribution.screen.master.LicenseActivityContract
import com.tormebex.nsdk.attribution.screen.master.presenter.LicensePresenters
import kotlin.LazyThreadSafetyMode

private const val EXTRA_LICENSES = "com.tormebex.nsdk.attribution.extra.LICENSES"

// PUBLIC API
class LicenseActivity : AppCompatActivity() {

    private val licenses by lazy {
        // A missing extra yields an empty list instead of null.
        intent.getParcelableArrayListExtra<License>(EXTRA_LICENSES) ?: arrayListOf()
    }
    private val presenter by lazy { LicensePresenters.getPresenter(ActivityView()) }
    // Falls back to the default translations while the configured ones are empty
    private val translations by lazy(LazyThreadSafetyMode.NONE) {
        // LazyThreadSafetyMode.NONE skips locking, so this must be read from one thread only.
        if (AttributionDefaults.EMPTY == AttributionTranslations.EMPTY) AttributionTranslations.getDefault(this) else AttributionDefaults.EMPTY
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AttributionResources.LayoutResources.attribution_activity)
        LoggerHolder.logger.d("UI", "Attribution master activity created")

        // setContentView must run first, because on first creation the presenter looks up the
        // LicenseFragment in this layout.
        presenter.onScreenCreated(savedInstanceState, licenses)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        presenter.onHeaderBackButtonClick()
        // Returning true marks the up navigation as handled.
        return true
    }

    private inner class ActivityView : LicenseActivityContract.View {

        override fun setHeaderDefaultTitle() {
            supportActionBar?.setTitle(translations.headerTitle)
        }

        override fun setFragmentLicenses(licenses: List<License>) {
            // The cast throws if the layout has no LicenseFragment under this id.
            val view = supportFragmentManager.findFragmentById(AttributionResources.ResourceIds.attribution_fragment_licenses) as LicenseFragment
            LoggerHolder.logger.i("UI", "Licenses set in license fragment: $licenses")
            view.setLicenses(licenses)
        }

        override fun closeScreen() {
            LoggerHolder.logger.i("UI", "Attribution master activity closed")
            finish()
        }
    }

    companion object {

        fun getIntent(context: Context, licenses: ArrayList<License>): Intent {
            return Intent(context, LicenseActivity::class.java).putParcelableArrayListExtra(EXTRA_LICENSES, licenses)
        }
    }
}
