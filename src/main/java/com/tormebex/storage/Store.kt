/*
 * Contract for one stored value: write it, check for absence, remove it.
 */
package com.tormebex.storage

import arrow.core.Try
import kotlin.Unit

interface Store<T : Any> {

    fun store(value: T): Try<Unit>

    fun isEmpty(): Boolean

    fun clear()
}
