/*
 * Shows a scrollable list of licenses and passes a tap on an item to a listener the caller sets.
 * Callers push data through setLicenses, which hands it to a lazily built presenter. The presenter
 * writes back through ListViewImpl, which sets the adapter's items and refreshes them. The adapter
 * exists from construction, so items can arrive before the view does and are shown once
 * onViewCreated attaches it. Items survive recreation through the saved-state bundle.
 */
package com.tormebex.nsdk.attribution.screen.master.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tormebex.nsdk.attribution.R
import com.tormebex.nsdk.attribution.adapter.LicenseListAdapter
import com.tormebex.nsdk.attribution.logging.LoggerHolder
import com.tormebex.nsdk.attribution.model.License
import com.tormebex.nsdk.attribution.screen.master.LicenseListContract
import com.tormebex.nsdk.attribution.screen.master.presenter.LicensePresenters
import com.tormebex.nsdk.attribution.translation.AttributionTranslations
import com.tormebex.nsdk.attribution.empty.AttributionDefaults

internal class LicenseListFragment : Fragment() {

    private var listener: ((License) -> Unit)? = null

    /**
     * Created with the fragment and kept across view recreation, so it holds the items between
     * onDestroyView and the next onViewCreated.
     */
    private val adapter = LicenseListAdapter.createWithStableIds()

    private val presenter by lazy {
        // Built on the first setLicenses call; ListViewImpl is an inner class, which lets the
        // presenter reach this fragment's adapter.
        LicensePresenters.getPresenter(ListViewImpl())
    }

    // Falls back to the bundled translations when none were configured
    private val translations by lazy(LazyThreadSafetyMode.NONE) {
        // requireContext throws unless the fragment is attached; the first read happens in
        // onCreate, and NONE assumes only the main thread reads it.
        if(AttributionDefaults.EMPTY == AttributionTranslations.EMPTY) {
            AttributionTranslations.getDefault(requireContext())
        } else {
            AttributionDefaults.EMPTY
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the items saved by onSaveInstanceState; each element is cast back to License,
        // and a missing key gives an empty list.
        savedInstanceState?.run {
            adapter.items = getParcelableArray(KEY_LICENSES)
                ?.map { it as License }
                ?.toTypedArray() ?: emptyArray()
        }
        adapter.translations = translations
        // Reads listener at click time, so a listener set later still receives taps.
        adapter.onItemClick = {
            LoggerHolder.logger.d(TAG, "License clicked in adapter: $it")
            listener?.invoke(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.attribution_fragment_license_list,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val t = translations

        // Each !! throws if the inflated layout lacks the id.
        requireView().findViewById<ImageView>(R.id.attribution_header_icon)!!
            .apply { contentDescription = t.descriptionsOpenSourceLogo }

        requireView().findViewById<TextView>(R.id.attribution_header_title)!!
            .apply { text = t.headerListTitle }

        requireView().findViewById<RecyclerView>(R.id.attribution_license_list)!!
            .apply {
                layoutManager = LinearLayoutManager(context)
                // Qualified because inside apply a plain adapter would mean the RecyclerView's own
                // property.
                adapter = this@LicenseListFragment.adapter
                setHasFixedSize(true)
            }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelableArray(KEY_LICENSES, adapter.items)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears both callbacks so the adapter and fragment stop holding the caller's lambda.
        adapter.onItemClick = null
        listener = null
    }

    fun setLicenses(licenses: List<License>) {
        LoggerHolder.logger.d(TAG, "Licenses changed in list fragment: $licenses")
        presenter.onLicensesChanged(licenses)
    }

    fun setLicenseClickListener(listener: ((License) -> Unit)?) {
        this.listener = listener
    }

    private inner class ListViewImpl : LicenseListContract.View {

        override fun setListItems(items: Array<License>) {
            LoggerHolder.logger.i(TAG, "List fragment items set: ${items.asList()}")
            adapter.items = items
        }

        override fun notifyDataSetChanged() {
            LoggerHolder.logger.i(TAG, "Notified data set changed")
            adapter.notifyDataSetChanged()
        }
    }

    private companion object {
        const val TAG = "UI"
        const val KEY_LICENSES = "licenses"

    }
}
