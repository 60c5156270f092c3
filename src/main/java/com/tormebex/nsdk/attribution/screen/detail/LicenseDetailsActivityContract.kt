package com.tormebex.nsdk.attribution.screen.detail

import android.os.Bundle
import com.tormebex.nsdk.attribution.license.CopyrightProvider
import com.tormebex.nsdk.attribution.model.License

/**
 * Contract between View [LicenseDetailsActivity] and Presenter [LicenseDetailsActivityPresenter]
 */
interface LicenseDetailsActivityContract {
    /**
     * Implemented by the activity; the presenter drives the header and the fragment text through
     * it.
     */
    interface View {
        /**
         * Sets the title of the header
         */
        fun setHeaderTitle(title: String)

        /**
         * Sets the copyrights of fragment
         */
        fun setFragmentCopyrights(copyrights: String)

        /**
         * The [View] to close the screen
         */
        fun closeScreen()
    }

    /**
     * The presenter decides when the fragment gets its text, based on the saved state.
     */
    interface Presenter {
        /**
         * It is called on [LicenseDetailsActivity.onCreate]
         */
        fun onScreenCreated(savedInstanceState: Bundle?,
                            copyrightProvider: CopyrightProvider, license: License)

        /**
         * It is called on header back button click
         */
        fun onHeaderBackButtonClick()
    }
}
