/*
 * Retrofit converter whose output is exactly its input, with no change.
 */
package com.tormebex.networking.identity

import retrofit2.Converter

class IdentityConverter<T> : Converter<T, T> {
    override fun convert(from: T): T {
        return from
    }
}
