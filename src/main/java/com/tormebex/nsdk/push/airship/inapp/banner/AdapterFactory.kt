/*
 * Supplies Airship with an adapter for each in-app message, and every message gets a new banner
 * display adapter.
 */
package com.tormebex.nsdk.push.airship.inapp.banner

import com.urbanairship.iam.InAppMessage
import com.urbanairship.iam.InAppMessageAdapter

internal object AdapterFactory : InAppMessageAdapter.Factory {

    override fun createAdapter(inAppMessage: InAppMessage): InAppMessageAdapter {
        return BannerDisplayAdapter(inAppMessage)
    }
}
