/*
 * Turns every analytics callback into a no-op so tracking is effectively off; the builder uses it
 * as its default analytics.
 */
package com.tormebex.nsdk.ratemyapp.analytics

object NoOpRateMyAppAnalytics: RateMyAppAnalytics {
    override fun trackDialogLaunched() = Unit
    override fun trackPositiveRatingChosen() = Unit
    override fun trackNegativeRatingChosen() = Unit
    override fun trackDoNotShowAgainChosen() = Unit
    override fun trackDialogDismissed() = Unit
}
