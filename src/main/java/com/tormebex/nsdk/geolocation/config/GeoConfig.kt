/*
 * Mutable data class bundling geolocation settings with defaults: zero check interval and timeout,
 * empty URLs, a default GeoStrategy, no online fallback, both show flags true and a
 * cached-location age limit of Int.MAX_VALUE.
 */
package com.tormebex.nsdk.geolocation.config

/**
 * copy() is shallow, so a copied config still shares the same GeoStrategy and fallback objects
 * with the original.
 */
public data class GeoConfig(
	var checkIntervalInMins: Int = 0,
	var locationTimeoutInSeconds: Long = 0L,
	var moreInfoUrl: String = "",
	var goToWebsiteUrl: String = "",
	var geoStrategy: GeoStrategy = GeoStrategy(),
	var onlineGeocodingFallback: OnlineGeocodingFallback? = null,
	var allowUnknownLocation: Boolean = false,
	var useCachedCountryCode: Boolean = false,
	var showMoreInfo: Boolean = true,
	var showGoToWebsite: Boolean = true,
	var maxCachedLocationAgeInSeconds: Int = Int.MAX_VALUE
)
