/*
 * Wraps a decoder failure, keeping the original exception as its cause.
 */
package com.tormebex.nsdk.geolocation.domain.geocoder

class GeocoderException(cause: Exception) : Exception(cause)
