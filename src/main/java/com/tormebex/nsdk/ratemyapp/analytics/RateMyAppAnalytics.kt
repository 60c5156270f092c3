/*
 * Callbacks for rating-dialog events: launch, positive or negative rating, do-not-show-again, and
 * dismissal.
 */
package com.tormebex.nsdk.ratemyapp.analytics

interface RateMyAppAnalytics {
    fun trackDialogLaunched()
    fun trackPositiveRatingChosen()
    fun trackNegativeRatingChosen()
    fun trackDoNotShowAgainChosen()
    fun trackDialogDismissed()
}
