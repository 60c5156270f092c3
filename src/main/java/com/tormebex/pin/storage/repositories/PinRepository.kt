/*
 * Contract for storing, reading and clearing the user PIN, with store and read outcomes wrapped in
 * Try.
 */
package com.tormebex.pin.storage.repositories

import arrow.core.Try

interface PinRepository {

    fun storePin(pin: String): Try<Unit>

    fun getPin(): Try<String>

    fun clearPin()

}
