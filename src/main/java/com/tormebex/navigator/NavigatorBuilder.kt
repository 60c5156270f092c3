package com.tormebex.navigator

import androidx.appcompat.app.AppCompatActivity

/**
 * Handles the building of a navigation stream chain flow.
 *
 * @see [Navigator]
 */

interface NavigatorBuilder {

    /**
     * Adds the next component of the navigation stream.
     *
     * @param flow [NavigationFlow]
     */
    fun addFlow(flow: NavigationFlow): NavigatorBuilder

    /**
     * Builds the ready to execute [Navigator] given the [AppCompatActivity] which contains the navigation stream.
     * The components of the navigation should be added in order, by using the same calling sequence.
     */
    fun build(activity: AppCompatActivity): Navigator
}
