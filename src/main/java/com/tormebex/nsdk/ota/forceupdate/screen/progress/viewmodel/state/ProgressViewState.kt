/*
 * Holds what the progress screen shows: texts, the bar fraction, and two progress labels with
 * visibility flags. Both flags default to true, and ProgressViewModel never changes them. Both
 * labels start empty.
 */
package com.tormebex.nsdk.ota.forceupdate.screen.progress.viewmodel.state

internal data class ProgressViewState(
    val title: String = "",
    val header: String = "",
    val description: String = "",
    val progress: Float = 0f,
    val progressPrimary: String = "",
    val progressSecondary: String = "",
    val isPrimaryProgressVisible: Boolean = true,
    val isSecondaryProgressVisible: Boolean = true
) {
    override fun toString(): String =
        "ViewState(title=$title, header=$header, description=$description, progress=$progress" +
            ", progressPrimary=$progressPrimary, progressSecondary=$progressSecondary" +
            ", isPrimaryProgressVisible=$isPrimaryProgressVisible" +
            ", isSecondaryProgressVisible=$isSecondaryProgressVisible)"
}
