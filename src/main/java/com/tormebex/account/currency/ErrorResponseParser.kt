package com.tormebex.account.currency

import android.util.Log
import com.tormebex.account.api.model.ErrorResponse
import com.tormebex.mapper.ObjectMapper
import com.tormebex.mapper.exceptions.DeserializationMapperException

import retrofit2.Converter as ErrorStringConverter

/**
 * This class is to check what type of error we have and return the
 * ErrorResponse.
 */
class ErrorResponseParser(private val mapper: ObjectMapper) :
    ErrorStringConverter<String, ErrorResponse> {

    /**
     * The class name is used as the log tag so parse failures can be traced to this parser.
     */
    private val TAG = ErrorResponseParser::class.java.simpleName

    /**
     * Concrete implementation to convert a String into an [ErrorResponse] type. In
     * this case, the conversion is done using the provided mapper.
     *
     * If there is an exception during the mapping, then it is caught and null is returned.
     *
     * @param from errors response string that we want to parse
     * @return the error response if we have a parsed version available, otherwise null
     */
    override fun convert(from: String): ErrorResponse? {
        // Only the mapper's deserialization exception is caught and turned into null; any other
        // exception thrown during mapping still reaches the caller.
        return try {
            mapper.deserialize(from, ErrorResponse::class.java)
        } catch (e: DeserializationMapperException) {
            Log.e(TAG, "Could not deserialize error response", e)
            // Null means the body could not be parsed, so callers must handle a missing error
            // response.
            null
        }
    }

}
