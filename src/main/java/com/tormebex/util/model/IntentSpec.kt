/*
 * Sealed set of intent descriptions; ExtendedIntentSpec also carries extra string key-value pairs.
 */
package com.tormebex.util.model

import kotlin.Pair

/**
 * Class describing an [Intent] to be generated.
 */
sealed class IntentSpec {
    data class Simple(
        val action: String? = null,
        val dataUri: String? = null,
        val className: String? = null,
        val flags: Int = 0
    ) : IntentSpec()

    /**
     * Plain class rather than a data class, so two specs with equal fields still compare by
     * identity.
     */
    class ExtendedIntentSpec(
        val action: String? = null,
        val dataUri: String? = null,
        val className: String? = null,
        val flags: Int = 0,
        vararg val stringValues: Pair<String, String>
    ) : IntentSpec()
}
