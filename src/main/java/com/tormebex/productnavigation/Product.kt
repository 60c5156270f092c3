/*
 * Maps each product id to the Android package of its app, where one exists; any id not listed
 * resolves to UNKNOWN.
 */
package com.tormebex.productnavigation

enum class Product(val id: String, val packageName: String? = null) {
    SPORTS("sports", "com.tormebex.sports.android"),
    VEGAS("vegas", "com.tormebex.vegas.android"),
    LIVE_CASINO("live-casino", "who.whlivecasino"),
    CASINO("casino", "who.whcasino"),
    GAMES("games", "who.whgames"),
    POKER("poker", "com.playtech.poker.sn.tormebex"),
    BINGO("bingo", "com.tormebex.bingo.android"),
    SCRATCHCARDS("scratchcards"),
    UNKNOWN("unknown");

    companion object {
        /**
         * Scans every entry in order; an unmatched id returns UNKNOWN rather than null.
         */
        fun findById(id: String) = values().firstOrNull { it.id == id } ?: Product.UNKNOWN
    }
}
