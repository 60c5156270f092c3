/*
 * Builds a DownloadViewModel from the state observable, downloader and postponer held by
 * ForceUpdateServiceLocator. It returns that model whatever class is requested, so callers must
 * ask for DownloadViewModel.
 */
package com.tormebex.nsdk.ota.forceupdate.screen.download.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tormebex.nsdk.ota.forceupdate.locator.ForceUpdateServiceLocator
import com.tormebex.nsdk.ota.forceupdate.screen.download.viewmodel.DownloadViewModel

internal class DownloadViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DownloadViewModel(
            ForceUpdateServiceLocator.stateObservable,
            ForceUpdateServiceLocator.downloader,
            ForceUpdateServiceLocator.postponer
        ) as T
    }
}
