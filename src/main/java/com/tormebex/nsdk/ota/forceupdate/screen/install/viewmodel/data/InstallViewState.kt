/*
 * Holds the install screen's four texts, all empty by default until the view model copies
 * translated strings in.
 */
package com.tormebex.nsdk.ota.forceupdate.screen.install.viewmodel.data

data class InstallViewState(
    val header: String = "",
    val title: String = "",
    val description: String = "",
    val installButtonText: String = ""
) {
    override fun toString(): String =
        "ViewState(header=$header, title=$title, description=$description, installButtonText=$installButtonText)"
}
