package com.tormebex.storage

/**
 * [Store] that can read back its value, falling back to a default
 */
interface IntPreference<T : Any> : Store<T> {

    /**
     * Never fails; the default is returned when reading fails.
     */
    fun retrieveOrDefault(): T
}
