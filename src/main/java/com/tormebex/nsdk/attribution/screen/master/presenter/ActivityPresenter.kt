/*
 * Presenter for the master activity: it sets the header title on every creation and turns the back
 * button into closing the screen.
 */
package com.tormebex.nsdk.attribution.screen.master.presenter

import android.os.Bundle
import com.tormebex.nsdk.attribution.model.License
import com.tormebex.nsdk.attribution.screen.master.LicenseActivityContract

internal class ActivityPresenter(
        private val view: LicenseActivityContract.View
) : LicenseActivityContract.Presenter {

    override fun onScreenCreated(savedInstanceState: Bundle?, licenses: List<License>) {
        view.setHeaderDefaultTitle()

        // Licenses are passed on only at first creation; a recreated activity has a non-null state
        // and skips this.
        if (savedInstanceState == null) {
            view.setFragmentLicenses(licenses)
        }
    }

    override fun onHeaderBackButtonClick() {
        view.closeScreen()
    }
}
