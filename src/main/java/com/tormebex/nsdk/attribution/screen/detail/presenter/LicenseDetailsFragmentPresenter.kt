package com.tormebex.nsdk.attribution.screen.detail.presenter

import com.tormebex.nsdk.attribution.screen.detail.LicenseDetailsFragmentContract

internal class LicenseDetailsFragmentPresenter(private val view: LicenseDetailsFragmentContract.View) :
        LicenseDetailsFragmentContract.Presenter {

    /**
     * First display sets the text without scrolling.
     */
    override fun onViewCreated(copyrights: String) = view.setLicenseText(copyrights)

    /**
     * Used for later changes, so the view is scrolled to the top before the new text replaces the
     * old.
     */
    override fun onCopyrightsChange(copyrights: String) {
        view.apply {
            smoothScrollLicenseTextToTop()
            setLicenseText(copyrights)
        }
    }
}
