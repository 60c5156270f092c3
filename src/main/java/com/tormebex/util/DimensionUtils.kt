/*
 * Example: 3 dp at density 1.5 gives 4.5, which toInt truncates to 4 px.
 */
package com.tormebex.util

import android.content.Context
import android.util.TypedValue

/**
 * Converts density-independent sizes to pixels for the current display.
 */
object DimensionUtils {

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics
    ).toInt()
}
