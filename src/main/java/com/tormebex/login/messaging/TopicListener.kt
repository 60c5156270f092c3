/*
 * Receives a published message as a topic string plus its payload.
 */
package com.tormebex.login.messaging

interface TopicListener {
    fun onNext(topic: String, payload: String)
}
