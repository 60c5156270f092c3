/*
 * resolve returns 0 for a null or empty name without a lookup, and getIdentifier also returns 0
 * when nothing matches. resolveStringId fixes the type to string.
 */
package com.tormebex.util

import android.content.Context

/**
 * Looks up a resource id by its name in the application's package; 0 when there is none.
 */
object ResourceResolver {

    @JvmStatic
    fun resolve(context: Context, name: String?, type: String): Int =
        if (name.isNullOrEmpty()) 0 else context.resources.getIdentifier(name, type, context.packageName)

    @JvmStatic
    fun resolveStringId(context: Context, name: String): Int = resolve(context, name, "string")
}
