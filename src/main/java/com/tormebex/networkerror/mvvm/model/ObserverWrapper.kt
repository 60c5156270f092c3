package com.tormebex.networkerror.mvvm.model

import androidx.lifecycle.Observer

// Equal for the same function, so that a fresh wrapper can remove an earlier one
internal data class ObserverWrapper(

    private val observer: (ErrorState) -> Unit

) : Observer<ErrorState> {

    override fun onChanged(value: ErrorState) {
        observer(value)
    }

}
