/*
 * Two-value enum that GeoStrategy holds to set how its country list is applied; GeoStrategy
 * defaults to BLACKLIST.
 */
package com.tormebex.nsdk.geolocation.config

public enum class GeoAccessType {
	WHITELIST,
	BLACKLIST
}
