/*
 * Factory for an IdentityConverter, whose convert returns its input unchanged.
 */
package com.tormebex.networking.factory

import com.tormebex.networking.identity.IdentityConverter

fun <T> identityConverter(): IdentityConverter<T> {
    return IdentityConverter()
}
