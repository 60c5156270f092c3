/*
 * List contract: the presenter hands licenses to the view as an array, then asks it to refresh.
 */
package com.tormebex.nsdk.attribution.screen.master

import com.tormebex.nsdk.attribution.model.License

internal interface LicenseListContract {

    interface Presenter {

        fun onLicensesChanged(licenses: List<License>)
    }

    interface View {

        fun setListItems(items: Array<@JvmSuppressWildcards License>)

        fun notifyDataSetChanged()
    }
}
