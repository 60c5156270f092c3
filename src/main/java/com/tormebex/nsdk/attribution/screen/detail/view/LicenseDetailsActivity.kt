package com.tormebex.nsdk.attribution.screen.detail.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tormebex.nsdk.attribution.AttributionResources.LayoutResources
import com.tormebex.nsdk.attribution.AttributionResources.ResourceIds
import com.tormebex.nsdk.attribution.logging.LoggerHolder
import com.tormebex.nsdk.attribution.license.CopyrightFormatter
import com.tormebex.nsdk.attribution.model.License
import com.tormebex.nsdk.attribution.screen.detail.LicenseDetailsActivityContract
import com.tormebex.nsdk.attribution.screen.detail.presenter.PresenterFactory

/**
 * [Activity] to display information about the given [License]
 */
internal class LicenseDetailsActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_LICENSE = "com.tormebex.nsdk.attribution.extra.LICENSE"

        /**
         * Provides an [Intent] to start the activity
         */
        fun getIntent(context: Context, license: License): Intent =
                Intent(context, LicenseDetailsActivity::class.java)
                        .putExtra(EXTRA_LICENSE, license)
    }

    /**
     * Throws if the intent lacks the extra, so the activity must be started with an intent from
     * getIntent.
     */
    private val license: License
            by lazy { intent.getParcelableExtra<License>(EXTRA_LICENSE) as License }
    private val copyrightsProvider: CopyrightFormatter by lazy { CopyrightFormatter(this) }
    private val presenter: LicenseDetailsActivityContract.Presenter
            by lazy { PresenterFactory.getPresenter(ActivityView()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutResources.attribution_activity_details)
        LoggerHolder.logger.d("UI", "Attribution details activity created")

        // Must follow setContentView, because on first creation the presenter pushes text into the
        // fragment looked up in that layout.
        presenter.onScreenCreated(savedInstanceState, copyrightsProvider, license)

        // Shows the up arrow that triggers onSupportNavigateUp.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        presenter.onHeaderBackButtonClick()
        // Returning true marks up navigation as handled; closing is left to the presenter.
        return true
    }

    private inner class ActivityView : LicenseDetailsActivityContract.View {
        override fun setHeaderTitle(title: String) {
            supportActionBar?.title = title
        }

        /**
         * The layout must hold a LicenseDetailsFragment under this id; the cast throws if the
         * lookup returns null or another type.
         */
        override fun setFragmentCopyrights(copyrights: String) {
            (supportFragmentManager.findFragmentById(ResourceIds.attribution_fragment_details)
                    as  LicenseDetailsFragment).apply {
                LoggerHolder.logger.i("UI",
                        "Copyrights set in details fragment")
                setCopyrights(copyrights)
            }
        }

        override fun closeScreen() {
            LoggerHolder.logger.i("UI", "Attribution details activity closed")
            finish()
        }
    }
}
