/*
 * One object that both registers topic observers and accepts published messages.
 */
package com.tormebex.login.messaging

interface TopicSubject : TopicObservable, TopicListener
