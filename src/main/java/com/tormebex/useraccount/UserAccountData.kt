/*
 * Holds one account number; equality compares that number alone.
 */
package com.tormebex.useraccount

data class UserAccountData(
    val accountNumber: String
)
