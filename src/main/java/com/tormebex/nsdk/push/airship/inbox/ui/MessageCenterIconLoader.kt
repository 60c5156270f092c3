package com.tormebex.nsdk.push.airship.inbox.ui

import android.content.Context
import android.widget.ImageView

/**
 * Delegates icon loading so view holders can swap loaders in tests.
 */
class MessageCenterIconLoader(context: Context) : IconLoader {
    private val messageCenter = com.urbanairship.messagecenter.ImageLoader.shared(context)

    override fun loadIcon(url: String?, placeholder: Int, view: ImageView) =
        messageCenter.load(url, placeholder, view)
}
