/*
 * Reports whether this app may currently install other packages.
 */
package com.tormebex.nsdk.ota.forceupdate.screen.install.installer

internal interface InstallPermission {
    val hasPermission: Boolean
}
