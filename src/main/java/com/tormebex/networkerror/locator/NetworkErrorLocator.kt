/*
 * Holds one shared error state store and the handler built on it; init creates both together and
 * clear drops both together.
 */
package com.tormebex.networkerror.locator

import com.tormebex.networkerror.mvvm.model.ErrorStateStore
import com.tormebex.networkerror.mvvm.model.StateObservable
import com.tormebex.networkerror.screen.events.ErrorEventPublisher

/**
 * Locator that holds all application wide references
 * used by the networkerror module.
 */
object NetworkErrorLocator {

    private var stateStore: ErrorStateStore? = null

    /**
     * Throws IllegalArgumentException if read before init or after clear, as does
     * networkErrorHandler.
     */
    val stateObservable: StateObservable
        get() = requireNotNull(stateStore)

    private var _networkErrorHandler: ErrorEventPublisher? = null

    val networkErrorHandler: ErrorEventPublisher
        get() = requireNotNull(_networkErrorHandler)

    fun init() {
        val errorStateStore = ErrorStateStore()
        stateStore = errorStateStore
        // A second init replaces both references, so anything still holding the earlier store or
        // handler keeps the old instances.
        _networkErrorHandler = ErrorEventPublisher(publisher = errorStateStore)
    }

    fun clear() {
        stateStore = null
        _networkErrorHandler = null
    }

}
