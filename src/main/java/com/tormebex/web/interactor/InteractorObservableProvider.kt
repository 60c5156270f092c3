/*
 * Holds one process-wide WebInteractorObservable, created on first access under lazy's default
 * synchronized mode, so every reader shares the same observer registry.
 */
package com.tormebex.web.interactor

import com.tormebex.web.interactor.observable.ObserverRegistry as InteractorObservable
import com.tormebex.web.interactor.observable.WebInteractorObservable

object InteractorObservableProvider {

    private val interactorObservableLazy = lazy { InteractorObservable() }

    val interactorObservable: WebInteractorObservable by interactorObservableLazy
}
