package com.tormebex.nsdk.attribution.screen.master

import com.tormebex.nsdk.attribution.license.CopyrightProvider
import com.tormebex.nsdk.attribution.model.License

/**
 * Contract for the master fragment, which hosts a list and, on wide layouts, an inline details
 * pane.
 */
internal interface LicenseFragmentContract {

    interface Presenter {

        /**
         * hasDetails tells the presenter whether the details pane is present in this layout.
         */
        fun onLicensesChanged(licenses: List<License>, copyrightProvider: CopyrightProvider, hasDetails: Boolean)

        fun onLicenseClicked(license: License, copyrightProvider: CopyrightProvider, hasDetails: Boolean)
    }

    interface View {

        fun setListFragmentLicenses(licenses: List<License>)

        fun setDetailsFragmentCopyrights(copyrights: String)

        fun showDetailsScreen(license: License)
    }
}
