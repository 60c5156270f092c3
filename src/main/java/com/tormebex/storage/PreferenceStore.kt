package com.tormebex.storage

/**
 * [Store] that saves its values across sessions
 */
interface PreferenceStore<T : Any> : KeyedStore<T>
