/*
 * Subtype of Store that adds no members of its own.
 */
package com.tormebex.storage

interface KeyedStore<T : Any> : Store<T> {

}
