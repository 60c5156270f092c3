/*
 * Subscribes to the force-update state on construction and unsubscribes in onCleared, turning each
 * state into a NavigationState posted on navigationState. The view calls onStart to re-evaluate
 * the current state, and back presses go straight to the navigator.
 */
package com.tormebex.nsdk.ota.forceupdate.navigation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tormebex.nsdk.ota.forceupdate.navigation.navigator.Navigator
import com.tormebex.nsdk.ota.forceupdate.navigation.viewmodel.data.NavigationState
import com.tormebex.nsdk.ota.forceupdate.screen.install.installer.InstallPermission
import com.tormebex.nsdk.ota.forceupdate.state.core.ForceUpdateState
import com.tormebex.nsdk.ota.forceupdate.state.core.ForceUpdateStateObservable

/**
 * Maps the force-update state to the screen to show. A completed download shows the install
 * screen when the app may install packages, else the settings screen; onStart checks again, so
 * coming back from the settings leads on to the install screen.
 */
internal class NavigationViewModel(
    private val stateObservable: ForceUpdateStateObservable,
    private val installPermission: InstallPermission,
    private val navigator: Navigator
) : ViewModel() {

    private val navigationStateData = MutableLiveData<NavigationState>()

    /**
     * Exposed as LiveData, so only this class can set the value.
     */
    val navigationState: LiveData<NavigationState>
        get() = navigationStateData

    /**
     * Held in a field so onCleared removes the very instance that init registered.
     */
    private val stateObserver: (ForceUpdateState) -> Unit = { onStateChanged(it) }

    init {
        stateObservable.observe(stateObserver)
    }

    fun onStart() {
        // With no state yet, nothing is posted.
        stateObservable.currentState?.let { onStateChanged(it) }
    }

    fun onBackPressed() = navigator.finish()

    override fun onCleared() {
        super.onCleared()
        stateObservable.removeObserver(stateObserver)
    }

    private fun onStateChanged(state: ForceUpdateState) {
        // An expression with no else, so each new ForceUpdateState subtype needs a branch here.
        val navigationState = when (state) {
            is ForceUpdateState.DownloadRequiredState,
            is ForceUpdateState.DownloadAvailableState -> NavigationState.DOWNLOAD
            is ForceUpdateState.DownloadingState,
            is ForceUpdateState.DownloadProgressState -> NavigationState.PROGRESS
            is ForceUpdateState.DownloadCompleteState ->
                if (installPermission.hasPermission) NavigationState.INSTALL else NavigationState.SETTINGS
            is ForceUpdateState.ErrorState -> NavigationState.ERROR
            is ForceUpdateState.IdleState -> NavigationState.FINISH
        }
        // Posts only changes: repeated DownloadProgressState events keep PROGRESS without
        // re-notifying, while SETTINGS followed by an onStart with permission granted posts
        // INSTALL. setValue requires the main thread.
        if (navigationStateData.value != navigationState) {
            navigationStateData.value = navigationState
        }
    }
}
