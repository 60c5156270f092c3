package com.tormebex.nsdk.push.airship.inbox.ui

import android.graphics.Typeface

interface TypefaceProvider {

    /**
     * Returns the given typeface restyled, so the font family survives.
     */
    fun getTypeface(typeface: Typeface?, style: Int): Typeface
}
