/*
 * Pairs each contract view with its presenter; the overload is chosen by the static type of the
 * view passed in, with an activity view giving the activity presenter and a fragment view the
 * fragment presenter.
 */
package com.tormebex.nsdk.attribution.screen.detail.presenter

import com.tormebex.nsdk.attribution.screen.detail.LicenseDetailsActivityContract
import com.tormebex.nsdk.attribution.screen.detail.LicenseDetailsFragmentContract

internal object PresenterFactory {

    fun getPresenter(view: LicenseDetailsActivityContract.View): LicenseDetailsActivityContract.Presenter {
        return LicenseDetailsActivityPresenter(view)
    }

    fun getPresenter(view: LicenseDetailsFragmentContract.View): LicenseDetailsFragmentContract.Presenter {
        return LicenseDetailsFragmentPresenter(view)
    }
}
