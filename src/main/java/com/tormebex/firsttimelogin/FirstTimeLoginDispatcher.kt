/*
 * Routes a launch Bundle to the first time login listener. getInstance always wraps the given
 * listener in the internal implementation.
 */
package com.tormebex.firsttimelogin

import android.os.Bundle
import com.tormebex.firsttimelogin.view.FirstTimeLoginListener as FirstTimeLoginView

interface FirstTimeLoginDispatcher {

    fun dispatchInitialLoginAction(bundle: Bundle)

    companion object {

        fun getInstance(presenter: FirstTimeLoginView): FirstTimeLoginDispatcher {
            return FirstTimeLoginDispatcherImpl(presenter)
        }
    }
}
