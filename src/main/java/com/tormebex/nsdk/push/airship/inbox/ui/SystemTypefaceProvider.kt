package com.tormebex.nsdk.push.airship.inbox.ui

import android.graphics.Typeface

object SystemTypefaceProvider : TypefaceProvider {

    /**
     * A null base typeface makes the platform default family take the style.
     */
    override fun getTypeface(typeface: Typeface?, style: Int): Typeface =
        Typeface.create(typeface, style)
}
