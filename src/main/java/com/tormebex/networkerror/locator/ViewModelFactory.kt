/*
 * Ignores the requested class and always returns a new NetworkErrorViewModel, cast unchecked to T.
 */
package com.tormebex.networkerror.locator

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return NetworkErrorViewModel() as T
    }

}
