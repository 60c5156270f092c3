/*
 * Builds delegates forwarding to another bound property; for read-only ones, writes are dropped.
 */
package com.tormebex.nsdk.utils.delegate

import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KProperty0

fun <T> ref(property: KProperty0<T>) = PropertyDelegate(property::get)

fun <T> ref(property: KMutableProperty0<T>) = PropertyDelegate(property::get, property::set)
