package com.tormebex.nsdk.attribution.screen.master.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.tormebex.nsdk.attribution.AttributionResources
import com.tormebex.nsdk.attribution.logging.LoggerHolder
import com.tormebex.nsdk.attribution.license.CopyrightFormatter
import com.tormebex.nsdk.attribution.model.License
import com.tormebex.nsdk.attribution.screen.detail.view.LicenseDetailsActivity
import com.tormebex.nsdk.attribution.screen.detail.view.LicenseDetailsFragment
import com.tormebex.nsdk.attribution.screen.master.LicenseFragmentContract
import com.tormebex.nsdk.attribution.screen.master.presenter.LicensePresenters

// PUBLIC API
class LicenseFragment : Fragment() {

    /**
     * requireContext throws if the fragment is not attached, so the first read must happen while
     * it is attached.
     */
    private val copyrightsProvider by lazy { CopyrightFormatter(requireContext()) }
    private val presenter by lazy { LicensePresenters.getPresenter(FragmentView()) }

    /**
     * Looked up on every access rather than cached; the cast throws if the inflated layout lacks
     * the list child.
     */
    private val listFragment get() = childFragmentManager.findFragmentById(AttributionResources.ResourceIds.attribution_fragment_list) as LicenseListFragment
    /**
     * True when the layout includes a details pane; this becomes the presenter's hasDetails flag.
     */
    private val hasDetailsFragment get() = childFragmentManager.findFragmentById(AttributionResources.ResourceIds.attribution_fragment_details) != null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(AttributionResources.LayoutResources.attribution_fragment_license, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listFragment.setLicenseClickListener { license: License ->
            LoggerHolder.logger.d("UI", "License clicked: $license")
            presenter.onLicenseClicked(license, copyrightsProvider, hasDetailsFragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the listener so the list fragment stops calling into this fragment's presenter
        // once the view is gone.
        listFragment.setLicenseClickListener(null)
    }

    /**
     * The activity calls this on first creation; the child fragments are looked up here, so this
     * fragment's view must already exist.
     */
    fun setLicenses(licenses: List<License>) {
        LoggerHolder.logger.d("UI", "Licenses changed in license fragment: $licenses")
        presenter.onLicensesChanged(licenses, copyrightsProvider, hasDetailsFragment)
    }

    private inner class FragmentView : LicenseFragmentContract.View {

        override fun setListFragmentLicenses(licenses: List<License>) {
            LoggerHolder.logger.i("UI", "Licenses set in list fragment: $licenses")
            listFragment.setLicenses(licenses)
        }

        override fun setDetailsFragmentCopyrights(copyrights: String) {
            LoggerHolder.logger.i("UI", "Copyrights set in details fragment")
            // Safe cast: with no details pane this is null and nothing is set.
            val detailsFragment = childFragmentManager.findFragmentById(AttributionResources.ResourceIds.attribution_fragment_details) as? LicenseDetailsFragment
            detailsFragment?.setCopyrights(copyrights)
        }

        override fun showDetailsScreen(license: License) {
            LoggerHolder.logger.i("UI", "Showing license details screen")
            startActivity(LicenseDetailsActivity.getIntent(requireContext(), license))
        }
    }
}
