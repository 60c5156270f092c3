/*
 * A serializable title, icon resource and two optional buttons; @JvmOverloads lets Java callers
 * omit buttons, which default to null.
 */
package com.tormebex.nsdk.push.template

import java.io.Serializable
import kotlin.jvm.JvmOverloads

data class PushTemplate @JvmOverloads constructor(
        val title: String,
        val iconRes: Int,
        val primaryActionButton: PushActionButton? = null,
        val secondaryActionButton: PushActionButton? = null
) : Serializable
