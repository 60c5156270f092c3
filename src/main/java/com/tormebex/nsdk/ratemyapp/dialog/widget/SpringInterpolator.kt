/*
 * Eases progress through a damped cosine that swings around 1 and settles there, giving a
 * spring-like overshoot.
 */
package com.tormebex.nsdk.ratemyapp.dialog.widget

import android.animation.TimeInterpolator
import kotlin.math.E
import kotlin.math.cos
import kotlin.math.pow

class SpringInterpolator(
    private val amplitude: Double = 0.7,
    private val frequency: Double = 10.0
) : TimeInterpolator {

    override fun getInterpolation(t: Float): Float {
        // At t=0 this gives 0.3; at t=1 it is about 1.004.
        return (1.0 + -1.0 * amplitude * E.pow(-5.0 * t) * cos(t * frequency)).toFloat()
    }
}
