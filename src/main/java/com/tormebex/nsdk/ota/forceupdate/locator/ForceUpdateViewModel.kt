/*
 * Ties the service locator to a ViewModel lifetime: constructing it runs init with the given
 * context and listener, and onCleared clears the locator.
 */
package com.tormebex.nsdk.ota.forceupdate.locator

import android.content.Context
import androidx.lifecycle.ViewModel
import com.tormebex.nsdk.ota.forceupdate.state.core.ForceUpdateState

/**
 * ForceUpdate ViewModel
 */
internal class ForceUpdateViewModel(
    context: Context,
    stateListener: ForceUpdateState?
) : ViewModel() {

    init {
        ForceUpdateServiceLocator.init(context, stateListener)
    }

    public override fun onCleared() = ForceUpdateServiceLocator.clear()
}
