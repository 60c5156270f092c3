/*
 * Lets ViewModelProvider create ForceUpdateViewModel with a context and an optional state
 * listener.
 */
package com.tormebex.nsdk.ota.forceupdate.locator.factory

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tormebex.nsdk.ota.forceupdate.locator.ForceUpdateViewModel
import com.tormebex.nsdk.ota.forceupdate.state.core.ForceUpdateState

/**
 * ForceUpdate ViewModel factory
 */
@Suppress("UNCHECKED_CAST")
internal class ViewModelFactory(
    private val context: Context,
    private val stateListener: ForceUpdateState?
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, so any request yields a ForceUpdateViewModel; the unchecked cast
     * fails only where a different type is used.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>) =
        ForceUpdateViewModel(context, stateListener) as T
}
