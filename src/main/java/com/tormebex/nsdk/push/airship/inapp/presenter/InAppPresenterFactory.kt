/*
 * Creates presenters for in-app banner views. Each call returns a new `InAppPresenter` bound to
 * the given view binder and tracker.
 */
package com.tormebex.nsdk.push.airship.inapp.presenter

import com.tormebex.nsdk.push.airship.inapp.InAppFragmentContract
import com.tormebex.nsdk.push.analytics.AnalyticsTracker

object InAppPresenterFactory {

    fun getPresenter(view: InAppFragmentContract.ContentBinder, analytics: AnalyticsTracker): InAppFragmentContract.Presenter =
        InAppPresenter(view, analytics)
}
