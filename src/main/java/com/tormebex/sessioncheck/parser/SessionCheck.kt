/*
 * Deserialized session-check record. With every property defaulted, SessionCheck() gives loggedin
 * false and blank strings, and the store starts from that value.
 */
package com.tormebex.sessioncheck.parser

data class SessionCheck(
        val loggedin: Boolean = false,
        val accountNo: String = "",
        val username: String = "",
        val firstName: String = "",
        val lastName: String = "",
        val usernamePlain: String = "",
        val balance: String = "",
        val currency: String = "",
        val bonus: String = "",
        val returning: Boolean = false
)
