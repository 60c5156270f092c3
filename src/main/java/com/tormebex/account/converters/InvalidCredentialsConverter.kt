package com.tormebex.account.converters

import com.tormebex.util.converter.Converter
import com.tormebex.util.model.ExposedAction

/**
 * Converter which updates a supplied [ExposedAction] to include a query string parameter indicating invalid credentials have been supplied.
 */
class InvalidCredentialsConverter(
        private val delegate: Converter<ExposedAction, ExposedAction>
) : Converter<ExposedAction, ExposedAction> {
    override fun create(fromObject: ExposedAction): ExposedAction =
            delegate.create(fromObject).run {
                // Appends with "&" when the target already has a query, e.g. "a?b=1" becomes
                // "a?b=1&invalidCredentials=true", and "a" becomes "a?invalidCredentials=true".
                val separator = if (target.contains("?")) "&" else "?"
                // The delegate's type is kept; only the target gains the flag.
                ExposedAction.Builder.create().setType(type).setTarget("${target}${separator}$INVALID_CREDENTIALS_KEY=true").build()
            }

    private companion object {
        private const val INVALID_CREDENTIALS_KEY = "invalidCredentials"
    }
}
