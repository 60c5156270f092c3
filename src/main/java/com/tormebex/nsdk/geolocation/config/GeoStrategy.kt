/*
 * Pairs a country list with a GeoAccessType; by default the list is empty and the type is
 * BLACKLIST.
 */
package com.tormebex.nsdk.geolocation.config

public data class GeoStrategy(
	var countries: List<String> = emptyList(),
	var geoAccessType: GeoAccessType = GeoAccessType.BLACKLIST
)
