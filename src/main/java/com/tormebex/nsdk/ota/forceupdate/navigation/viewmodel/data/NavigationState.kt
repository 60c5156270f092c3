/*
 * SETTINGS appears when the download is complete but install permission is missing.
 */
package com.tormebex.nsdk.ota.forceupdate.navigation.viewmodel.data

/**
 * The screen NavigationFragment shows, or FINISH to close the flow.
 */
enum class NavigationState {
    DOWNLOAD,
    PROGRESS,
    INSTALL,
    ERROR,
    SETTINGS,
    FINISH
}
