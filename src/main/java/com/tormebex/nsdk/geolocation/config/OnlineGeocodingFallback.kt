/*
 * Groups a base URL, an endpoint and longitude and latitude placeholder strings, each empty by
 * default; GeoConfig holds it as nullable, defaulting to null.
 */
package com.tormebex.nsdk.geolocation.config

public data class OnlineGeocodingFallback(
	var baseUrl: String = "",
	var endpoint: String = "",
	var longitudePlaceHolder: String = "",
	var latitudePlaceHolder: String = ""
)
