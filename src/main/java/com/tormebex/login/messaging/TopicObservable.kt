/*
 * Adds or removes an observer given as a string paired with an array of two-argument callbacks.
 */
package com.tormebex.login.messaging

interface TopicObservable {
    fun observe(observer: Pair<String, Array<(String, Map<String, String>) -> Unit>>)
    fun removeObserver(observer: Pair<String, Array<(String, Map<String, String>) -> Unit>>)
}
