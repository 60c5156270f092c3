/*
 * Declares string-in, string-out URI operations: encoding and decoding values, reading and
 * appending query parameters, and extracting the scheme or checking the domain.
 */
package com.tormebex.util.uri

/**
 * A utility to handle URI string manipulation.
 */
interface UriUtils2 {
  fun encode(value: String): String

  fun encodeSingleParamQuery(uriString: String, paramKey: String): String

  /**
   * Strings are immutable, so the updated URI comes back as the return value.
   */
  fun appendQueryParameter(uriString: String, parameterKey: String, value: String): String

  fun getQueryParameter(uriString: String, parameterKey: String): String?

  fun domainMatches(uriString: String, domain: String): Boolean

  fun getScheme(url: String): String?

  fun decode(value: String): String?
}
