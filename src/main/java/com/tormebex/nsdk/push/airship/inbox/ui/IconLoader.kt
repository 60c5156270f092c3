package com.tormebex.nsdk.push.airship.inbox.ui

import android.widget.ImageView

interface IconLoader {
    /**
     * The placeholder resource is shown until the icon at url loads.
     */
    fun loadIcon(url: String?, placeholder: Int, view: ImageView)
}
