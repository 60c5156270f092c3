/*
 * Null-safe opposites: for any receiver exactly one returns true, e.g. listOf(1) passes only the
 * first, and null or emptyList() only the second.
 */
package com.tormebex.nsdk.geolocation.utils.extensions

/**
 * True only for a non-null collection with at least one element.
 */
internal fun <T> Collection<T>?.isNotNullAndNotEmpty(): Boolean {
    return this != null && !isEmpty()
}


/**
 * True when the collection is null or empty.
 */
internal fun <T> Collection<T>?.isNullOrEmpty(): Boolean {
    return this == null || isEmpty()
}
