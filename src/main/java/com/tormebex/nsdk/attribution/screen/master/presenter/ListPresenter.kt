/*
 * Pushes a license list to the list view as an array and only then asks for a refresh, so the
 * refresh runs on the new items.
 */
package com.tormebex.nsdk.attribution.screen.master.presenter

import com.tormebex.nsdk.attribution.model.License
import com.tormebex.nsdk.attribution.screen.master.LicenseListContract

internal class ListPresenter(
        private val view: LicenseListContract.View
) : LicenseListContract.Presenter {

    override fun onLicensesChanged(licenses: List<License>) {
        view.setListItems(licenses.toTypedArray())
        view.notifyDataSetChanged()
    }
}
