package com.tormebex.nsdk.attribution.screen.detail.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.tormebex.nsdk.attribution.AttributionResources.LayoutResources
import com.tormebex.nsdk.attribution.AttributionResources.ResourceIds
import com.tormebex.nsdk.attribution.logging.LoggerHolder
import com.tormebex.nsdk.attribution.screen.detail.LicenseDetailsFragmentContract
import com.tormebex.nsdk.attribution.screen.detail.presenter.PresenterFactory

/**
 * A [Fragment] subclass to display the copyrights
 */
internal class LicenseDetailsFragment : Fragment() {

    private companion object {
        const val SAVED_COPYRIGHTS = "copyrights"
    }

    private val presenter: LicenseDetailsFragmentContract.Presenter
            by lazy { PresenterFactory.getPresenter(FragmentView()) }
    /**
     * Empty until text arrives; it is what gets saved and what onViewCreated shows.
     */
    private var _copyrights = ""

    fun setCopyrights(text: String) {
        _copyrights = text
        LoggerHolder.logger.d("UI", "Copyrights changed in details fragment")

        // The field is set first, so if the view does not exist yet the text still appears once
        // onViewCreated runs.
        presenter.onCopyrightsChange(text)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Restores text saved by onSaveInstanceState; a missing key gives an empty string.
            _copyrights = savedInstanceState.getString(SAVED_COPYRIGHTS, "")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutResources.attribution_fragment_license_details, container,
                false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LoggerHolder.logger.d("UI", "Attribution details fragment created")

        presenter.onViewCreated(_copyrights)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(SAVED_COPYRIGHTS, _copyrights)
    }

    private inner class FragmentView : LicenseDetailsFragmentContract.View {
        override fun setLicenseText(text: String) {
            LoggerHolder.logger.i("UI", "Set license text")
            view?.findViewById<TextView>(ResourceIds.attribution_license_text)?.apply {
                this.text = text
            }
        }

        override fun smoothScrollLicenseTextToTop() {
            LoggerHolder.logger.i("UI", "Smooth scrolled license text to top")
            view?.findViewById<ScrollView>(
                    ResourceIds.attribution_license_text_scroll)?.apply {
                        // Keeps the horizontal offset and moves vertically to the top.
                        smoothScrollTo(scrollX, 0)
            }
        }
    }
}
