/*
 * Public entry point that runs the internal account setup for a subject.
 */
package com.tormebex.login

import com.tormebex.login.messaging.TopicSubject

fun setLoginSubject(subject: TopicSubject) {
    setupAccount(subject)
}
