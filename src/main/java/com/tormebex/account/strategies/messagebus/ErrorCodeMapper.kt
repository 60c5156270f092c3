package com.tormebex.account.strategies.messagebus

/**
 * Maps the response codes from the message bus error to the ones used currently,
 * if it can't find a suitable error, it returns a generic error code
 */
object ErrorCodeMapper {
    /**
     * Given a [code], returns a response code in String format based on the map
     * and a generic error if there is no suitable code
     */
    fun map(code: String): String = codeMap.getOrElse(code) { "20821" }
    /**
     * Keys not listed here fall back to "20821" in map. The oxi and db errors share "20810", so
     * the two cannot be told apart later. The hard flag code passes through unchanged rather than
     * as a number.
     */
    private val codeMap = mapOf(
        ("error.authentication.credentials.bad" to "20800"),
        ("error.authentication.credentials.invalid.characters" to "20801"),
        ("error.authentication.self.excluded" to "20802"),
        ("error.authentication.locked" to "20803"),
        ("error.authentication.closed" to "20804"),
        ("error.authentication.credentials.invalid.username" to "20805"),
        ("error.authentication.credentials.invalid.password" to "20806"),
        ("error.authentication.credentials.unsupported" to "20807"),
        ("error.authentication.credentials.too.long" to "20808"),
        ("error.authentication.oxi.error" to "20810"),
        ("error.authentication.db.error" to "20810"),
        ("error.authentication.temporary.password" to "20811"),
        ("error.authentication.account.inactive" to "20812"),
        ("error.authentication.account.closed" to "20813"),
        ("error.authentication.account.suspended" to "20814"),
        ("error.authentication.age.verification.suspended" to "20815"),
        ("error.authentication.max.linked.accounts" to "20816"),
        ("error.authentication.closedByPlayer" to "20817"),
        ("error.authentication.timeout" to "20818"),
        ("error.authentication.channel.blocked" to "20819"),
        ("error.authentication.self.excluded.finished" to "20820"),
        ("error.authentication.hard.flag" to "error.authentication.hard.flag")
    )
}
