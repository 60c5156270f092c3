/*
 * Picks a presenter by view type through overloads: each call builds a new ActivityPresenter,
 * FragmentPresenter or ListPresenter bound to the given view, so callers deal only in contract
 * types.
 */
package com.tormebex.nsdk.attribution.screen.master.presenter

import com.tormebex.nsdk.attribution.screen.master.LicenseActivityContract
import com.tormebex.nsdk.attribution.screen.master.LicenseFragmentContract
import com.tormebex.nsdk.attribution.screen.master.LicenseListContract

internal object LicensePresenters {

    fun getPresenter(view: LicenseActivityContract.View): LicenseActivityContract.Presenter {
        return ActivityPresenter(view)
    }

    fun getPresenter(view: LicenseFragmentContract.View): LicenseFragmentContract.Presenter {
        return FragmentPresenter(view)
    }

    fun getPresenter(view: LicenseListContract.View): LicenseListContract.Presenter {
        return ListPresenter(view)
    }
}
