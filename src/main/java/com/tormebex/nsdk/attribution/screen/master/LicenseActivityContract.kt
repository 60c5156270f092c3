/*
 * Activity contract for the master license screen: the presenter takes creation and back-click
 * events and tells the view to set the title, hand licenses on, or close.
 */
package com.tormebex.nsdk.attribution.screen.master

import android.os.Bundle
import com.tormebex.nsdk.attribution.model.License

internal interface LicenseActivityContract {

    interface Presenter {

        fun onScreenCreated(savedInstanceState: Bundle?, licenses: List<License>)

        fun onHeaderBackButtonClick()
    }

    interface View {

        fun setHeaderDefaultTitle()

        fun setFragmentLicenses(licenses: List<License>)

        fun closeScreen()
    }
}
