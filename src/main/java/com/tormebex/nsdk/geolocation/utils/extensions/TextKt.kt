/*
 * Null-tolerant string helpers: an emptiness check and an underlined spannable.
 */
package com.tormebex.nsdk.geolocation.utils.extensions

import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan

internal fun String?.isNullOrEmpty(): Boolean {
    return this == null || length == 0
}


internal fun String?.toSpannable(): SpannableString {
    // A null string yields an empty spannable whose span covers nothing.
    val spannable = SpannableString(this ?: "")
    spannable.setSpan(UnderlineSpan(), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannable
}
