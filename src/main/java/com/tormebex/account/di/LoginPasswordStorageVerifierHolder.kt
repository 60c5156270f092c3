/*
 * Keeps a replaceable PasswordStoragePolicy in a file-level variable that starts as a
 * DefaultPasswordStoragePolicy. A swap only affects objects that look it up afterwards.
 */
package com.tormebex.account.di

import com.tormebex.account.session.DefaultPasswordStoragePolicy
import com.tormebex.account.session.PasswordStoragePolicy

fun preferenceBasedLoginPasswordStorageVerifier(): PasswordStoragePolicy {
    return DefaultPasswordStoragePolicy()
}

private var verifier: PasswordStoragePolicy =
    preferenceBasedLoginPasswordStorageVerifier()

fun withLoginPasswordStorageVerifier(loginPasswordStorageVerifier: PasswordStoragePolicy) {
    verifier = loginPasswordStorageVerifier
}

/**
 * Returns the current holder value, so callers get whatever withLoginPasswordStorageVerifier set
 * last, or the default.
 */
fun loginPasswordStorageVerifier(): PasswordStoragePolicy {
    return verifier
}
