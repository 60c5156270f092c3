package com.tormebex.nsdk.push.airship.inapp.extras

import com.urbanairship.iam.i

/**
 * These keys must match the ones written by LegacyMessageExtender; a missing key yields null.
 */
val i.title: String? get() = d().b("wh-extras-title")?.b()

val i.template: String? get() = d().b("wh-extras-template")?.b()

/**
 * Null when any level of the nested path is absent.
 */
val i.campaignId: String? get() = d().b("android")?.f()?.b("ua_cid")?.b()
