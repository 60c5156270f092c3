/*
 * Builds an ErrorResponseConverter around the given converter for the error body's text.
 */
package com.tormebex.networking.factory

import com.tormebex.networking.errors.ErrorResponseConverter
import retrofit2.Converter

fun <T, K> errorResponseConverter(bodyConverter: Converter<String, K>): ErrorResponseConverter<T, K> {
    return ErrorResponseConverter(bodyConverter)
}
