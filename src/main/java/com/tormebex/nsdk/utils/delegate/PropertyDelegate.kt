/*
 * Routes a property's reads and writes to given functions; by default writes are dropped.
 */
package com.tormebex.nsdk.utils.delegate

import kotlin.reflect.KProperty

class PropertyDelegate<T>(
    private val getter: () -> T,
    private val setter: (T) -> Unit = {}
) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = getter()

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = setter(value)
}
