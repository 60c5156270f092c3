/*
 * Builds the detail screen presenter, returning a new PresenterImpl bound to the given view and
 * translations on each call.
 */
package com.tormebex.nsdk.push.airship.inbox.detail.presenter

import com.tormebex.nsdk.push.airship.inbox.detail.InboxDetailContract
import com.tormebex.nsdk.push.translation.PushTranslations

internal object PresenterFactory {

    fun getPresenter(view: InboxDetailContract.View2, translations: PushTranslations): InboxDetailContract.Presenter {
        return PresenterImpl(view, translations)
    }

}
