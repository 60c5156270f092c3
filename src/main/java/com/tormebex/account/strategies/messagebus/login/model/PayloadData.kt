/*
 * Two shapes of error data: Url holds one uri, Token a token and flag, all nullable.
 */
package com.tormebex.account.strategies.messagebus.login.model

sealed class PayloadData {
    data class Url(
        val uri: String?
    ) : PayloadData()

    data class Token(
        val token: String?,
        val flag: String?
    ) : PayloadData()
}
