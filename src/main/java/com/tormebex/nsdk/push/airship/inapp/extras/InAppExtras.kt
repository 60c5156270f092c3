/*
 * Read back the title and template written into the extras by the legacy extender, and the
 * campaign id nested under `"android"` as `"ua_cid"`. Each returns null when its key is absent.
 */
package com.tormebex.nsdk.push.airship.inapp.extras

import com.urbanairship.iam.InAppMessage

val InAppMessage.title: String? get() = getExtras().get("wh-extras-title")?.getString()

val InAppMessage.template: String? get() = getExtras().get("wh-extras-template")?.getString()

val InAppMessage.campaignId: String? get() = getExtras().get("android")?.getMap()?.get("ua_cid")?.getString()
