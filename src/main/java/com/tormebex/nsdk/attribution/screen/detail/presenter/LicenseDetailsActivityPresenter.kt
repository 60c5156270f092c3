package com.tormebex.nsdk.attribution.screen.detail.presenter

import android.os.Bundle
import com.tormebex.nsdk.attribution.license.CopyrightProvider
import com.tormebex.nsdk.attribution.model.License
import com.tormebex.nsdk.attribution.screen.detail.LicenseDetailsActivityContract

internal class LicenseDetailsActivityPresenter(private val view: LicenseDetailsActivityContract.View) :
        LicenseDetailsActivityContract.Presenter {

    override fun onScreenCreated(savedInstanceState: Bundle?,
                                 copyrightProvider: CopyrightProvider,
                                 license: License) {
        view.setHeaderTitle(license.project)
        // On recreation the fragment restores its own saved text, so the provider is not asked
        // again.
        if (savedInstanceState == null) {
            view.setFragmentCopyrights(copyrightProvider.getCopyrights(license))
        }
    }

    override fun onHeaderBackButtonClick() {
        view.closeScreen()
    }
}
