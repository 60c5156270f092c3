/*
 * Holds an action button's id and title as a Java-serializable value.
 */
package com.tormebex.nsdk.push.template

import java.io.Serializable

data class PushActionButton(
        val id: String,
        val title: String
) : Serializable
