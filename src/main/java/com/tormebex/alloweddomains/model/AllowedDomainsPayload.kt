/*
 * Holds the allowed-domain lists inside a single required wrapper property.
 */
package com.tormebex.alloweddomains.model

internal data class AllowedDomainsPayload(

    val allowedDomains: AllowedDomains

)
