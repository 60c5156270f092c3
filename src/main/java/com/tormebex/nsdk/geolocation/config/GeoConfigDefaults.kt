/*
 * Holds one process-wide, reassignable GeoConfig built entirely from constructor defaults.
 */
package com.tormebex.nsdk.geolocation.config

public object GeoConfigDefaults {
	@JvmField
	public var defaultConfig: GeoConfig = com.tormebex.nsdk.geolocation.config.GeoConfig()
}
