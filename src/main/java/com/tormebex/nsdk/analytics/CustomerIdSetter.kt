/*
 * Contract for components that accept a customer id string.
 */
package com.tormebex.nsdk.analytics

interface CustomerIdSetter {

    fun setCustomerId(customerId: String)

}
