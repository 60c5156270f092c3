/*
 * Keeps one value under a single key in SharedPreferences, limited to Int, Long, Float, Boolean
 * and String. Writes pick the typed putter from the runtime type of the value, while reads pick
 * the getter from the type of the default, so the two must agree for a value to read back. Read
 * errors become a failed Try, which retrieveOrDefault turns into the default.
 */
package com.tormebex.storage.preferences

import android.content.SharedPreferences
import arrow.core.Try
import com.tormebex.storage.IntPreference
import com.tormebex.storage.PreferenceStore
import kotlin.TypeCastException
import kotlin.Unit

internal class SharedPreferencesStore<T : Any> internal constructor(
    private val preferences: SharedPreferences,
    private val key: String,
    private val defaultValue: T
) : IntPreference<T>, PreferenceStore<T> {

    override fun store(value: T): Try<Unit> {
        with(preferences.edit()) {
            when (value) {
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                is Boolean -> putBoolean(key, value)
                is String -> putString(key, value)
                else -> return Try.raise(IllegalArgumentException("Can not store unsupported type ${value.javaClass}"))
            }
            // apply writes to disk asynchronously, so the success Try only means the edit was
            // queued.
            apply()
        }
        return Try.just(Unit)
    }

    /**
     * Retrieve the value from the given [PreferenceStore].
     *
     * If there is an error reading the value, a failed [Try] is returned instead of the
     * stored value.
     *
     */
    fun retrieve(): Try<T> {
        return Try {
            // Example: with a default of 0 and a String saved under the key, getInt throws
            // ClassCastException, which the Try catches.
            val v: Any = when (defaultValue) {
                is Int -> preferences.getInt(key, defaultValue)
                is Long -> preferences.getLong(key, defaultValue)
                is Float -> preferences.getFloat(key, defaultValue)
                is Boolean -> preferences.getBoolean(key, defaultValue)
                is String -> preferences.getString(key, defaultValue)
                    ?: throw TypeCastException("null cannot be cast to non-null type T")
                else -> throw IllegalArgumentException("Can not read unsupported type ${defaultValue.javaClass}")
            }
            @Suppress("UNCHECKED_CAST")
            v as T
        }
    }

    /**
     * Only absence of the key counts as empty; a stored value equal to the default does not.
     */
    override fun isEmpty(): Boolean = !preferences.contains(key)

    override fun clear() {
        with(preferences.edit()) {
            remove(key)
            apply()
        }
    }

    override fun retrieveOrDefault(): T {
        return when (val potentialValue = retrieve()) {
            is Try.Failure -> defaultValue
            is Try.Success -> potentialValue.value
        }
    }
}
