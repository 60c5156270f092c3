@file:JvmName("AfterLoginCredentialsBuilders")

package com.tormebex.account.di

import com.tormebex.account.strategies.messagebus.login.AfterLoginCredentialsBuilder
import com.tormebex.account.strategies.messagebus.login.MessageBusAfterLoginCredentialsBuilder

/**
 * Creates the [AfterLoginCredentialsBuilder] backed by the login password storage verifier.
 *
 * @return Builder to be passed to updating action
 * @see AfterLoginCredentialsBuilder
 */
fun afterLoginCredentialsBuilder(): AfterLoginCredentialsBuilder {
    // The verifier is read at creation time; one installed later by configureWith is not picked up
    // by existing builders.
    return MessageBusAfterLoginCredentialsBuilder(loginPasswordStorageVerifier())
}
