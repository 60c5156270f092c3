/*
 * User actions passed to InstallViewModel.onUIEvent, which handles each one.
 */
package com.tormebex.nsdk.ota.forceupdate.screen.install.viewmodel.data

internal enum class UIEvent {
    INSTALL_CLICKED
}
