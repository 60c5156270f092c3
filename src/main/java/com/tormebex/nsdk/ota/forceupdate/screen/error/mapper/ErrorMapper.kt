/*
 * Contract for turning an error id into display text.
 */
package com.tormebex.nsdk.ota.forceupdate.screen.error.mapper

internal interface ErrorMapper {

    fun map(errorId: Int): String
}
