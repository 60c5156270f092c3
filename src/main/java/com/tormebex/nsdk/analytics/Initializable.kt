/*
 * Contract for components with a single no-argument init step.
 */
package com.tormebex.nsdk.analytics

interface Initializable {

    fun init()

}
