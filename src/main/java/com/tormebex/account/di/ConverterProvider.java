/*
 * Hands out new converters on each call: one from ErrorResponse to String and one from String to
 * String, as Retrofit Converter types.
 */
package com.tormebex.account.di;

import com.tormebex.account.api.model.ErrorResponse;
import com.tormebex.account.currency.ErrorMessageConverter;
import com.tormebex.account.currency.ErrorMessageTruncator;

import retrofit2.Converter;

public final class ConverterProvider {

    public static Converter<ErrorResponse, String> createTicketConverter() {
        return new ErrorMessageConverter();
    }

    public static Converter<String, String> createStringConverter() {
        return new ErrorMessageTruncator();
    }
}
