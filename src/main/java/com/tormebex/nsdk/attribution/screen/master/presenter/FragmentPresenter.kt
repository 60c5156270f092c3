package com.tormebex.nsdk.attribution.screen.master.presenter

import com.tormebex.nsdk.attribution.license.CopyrightProvider
import com.tormebex.nsdk.attribution.model.License
import com.tormebex.nsdk.attribution.screen.master.LicenseFragmentContract

internal class FragmentPresenter(
        private val view: LicenseFragmentContract.View
) : LicenseFragmentContract.Presenter {

    override fun onLicensesChanged(licenses: List<License>, copyrightProvider: CopyrightProvider, hasDetails: Boolean) {
        // sortedWith is stable, so licenses with equal projects keep their input order.
        val sortedLicenses = licenses.sortedWith(ProjectComparator())
        view.setListFragmentLicenses(sortedLicenses)

        if (hasDetails) {
            val copyrights = if (licenses.isNotEmpty()) {
                copyrightProvider.getCopyrights(sortedLicenses[0])
            } else {
                ""
            }

            view.setDetailsFragmentCopyrights(copyrights)
        }
    }

    override fun onLicenseClicked(license: License, copyrightProvider: CopyrightProvider, hasDetails: Boolean) {
        if (hasDetails) {
            view.setDetailsFragmentCopyrights(copyrightProvider.getCopyrights(license))
        } else {
            view.showDetailsScreen(license)
        }
    }

    /**
     * Orders by project with compareValues, that is, by the natural order of the project values.
     */
    private class ProjectComparator<T : License> : Comparator<T> {

        override fun compare(first: T, second: T): Int {
            return compareValues(first.project, second.project)
        }
    }
}
