/*
 * Wraps a value so getContent hands it out once and returns null afterwards, while peekContent
 * always returns it.
 */
package com.tormebex.util.event

@Suppress("QuestionableName")
class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    fun getContent(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    fun peekContent(): T = content
}
