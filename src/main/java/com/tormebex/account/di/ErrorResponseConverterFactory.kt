/*
 * Builds an ErrorResponseParser over the shared JSON object mapper.
 */
package com.tormebex.account.di

import com.tormebex.account.currency.ErrorResponseParser
import com.tormebex.mapper.factory.MapperProvider.getObjectMapper as jsonMapper

fun stringToWhapiErrorResponseConverter() = ErrorResponseParser(jsonMapper());
