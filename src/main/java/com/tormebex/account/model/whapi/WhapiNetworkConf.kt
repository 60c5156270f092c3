/*
 * Holds a String-to-String headers map, built via a Builder reached only through
 * whapiNetworkConf(); headers default to an empty map, never null.
 */
package com.tormebex.account.model.whapi

import kotlin.jvm.JvmStatic

data class WhapiNetworkConf internal constructor(
    val headers: Map<String, String> = emptyMap()
) {
    class Builder private constructor() {
        private var headers: Map<String, String> = emptyMap()

        fun withHeaders(headers: Map<String, String>): Builder = apply {
            this.headers = headers
        }

        fun build(): WhapiNetworkConf = WhapiNetworkConf(headers)

        companion object {
            @JvmStatic
            fun whapiNetworkConf(): Builder = Builder()
        }
    }
}
