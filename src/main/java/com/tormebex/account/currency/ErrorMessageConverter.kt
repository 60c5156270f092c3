package com.tormebex.account.currency

import retrofit2.Converter as ErrorStringConverter
import com.tormebex.account.api.model.ErrorResponse

/**
 * This class is to check what type of error we have and return the
 * type as a string.
 */
class ErrorMessageConverter : ErrorStringConverter<ErrorResponse, String?> {

    /**
     * Concrete implementation to convert an [ErrorResponse] to the String type requested. In
     * this case, we need to get the error message code from the first error (if available).
     *
     * @param from errors that we want to parse
     * @return the error code if we have a parsed version available, otherwise null
     */
    override fun convert(from: ErrorResponse): String? {
        // Only the first error's code is used; an empty error list gives null instead of throwing,
        // and any later errors are ignored.
        return from.errors.getOrNull(0)?.code
    }

}
