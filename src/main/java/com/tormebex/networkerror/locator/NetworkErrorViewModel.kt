/*
 * Ties the locator's lifetime to this ViewModel: it initializes on construction and clears in
 * onCleared.
 */
package com.tormebex.networkerror.locator

import androidx.lifecycle.ViewModel

internal class NetworkErrorViewModel : ViewModel() {

    init {
        NetworkErrorLocator.init()
    }

    public override fun onCleared() {
        NetworkErrorLocator.clear()
    }
}
