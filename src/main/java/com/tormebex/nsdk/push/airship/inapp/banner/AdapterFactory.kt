package com.tormebex.nsdk.push.airship.inapp.banner

import com.urbanairship.iam.i
import com.urbanairship.iam.k

/**
 * Every in-app message gets a banner adapter, whatever its display type.
 */
internal object AdapterFactory : k.a_2 {

    override fun createAdapter(inAppMessage: i): k {
        return BannerDisplayAdapter(inAppMessage)
    }
}
