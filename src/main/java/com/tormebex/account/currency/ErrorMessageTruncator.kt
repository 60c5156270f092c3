package com.tormebex.account.currency

import retrofit2.Converter as ErrorStringConverter

/**
 * This class is to truncate the error returned if the string exceeds a character limit.
 */
class ErrorMessageTruncator : ErrorStringConverter<String, String> {
    /**
     * Concrete implementation to convert a String into another String
     *
     * @param from errors that we want to parse
     * @return the converted string
     */
    override fun convert(from: String): String {
        // The limit is 50 characters: a 70-character message keeps its first 50, while one of 50
        // or fewer comes back as is.
        if (from.length > 50) {
            return from.substring(0, 50)
        }
        return from
    }
}
