/*
 * Builds NetworkErrorViewModel from NetworkErrorLocator's shared state observable and handler,
 * returning it whatever modelClass is requested.
 */
package com.tormebex.networkerror.screen.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tormebex.networkerror.locator.NetworkErrorLocator
import com.tormebex.networkerror.screen.events.ErrorListener
import com.tormebex.networkerror.screen.viewmodel.NetworkErrorViewModel

class NetworkErrorViewModelFactory : ViewModelProvider.Factory {
    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // If the handler is not an ErrorListener, this cast throws at runtime.
        return NetworkErrorViewModel(NetworkErrorLocator.stateObservable,
                NetworkErrorLocator.networkErrorHandler as ErrorListener) as T
    }
}
