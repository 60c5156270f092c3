/*
 * Lists backend environments by stored key. getForKey maps unknown keys to PRODUCTION.
 */
package com.tormebex.preferences

enum class Environment(val key: String) {
    MOCK_LOCAL("mock_local"),
    PP1("pp1"),
    PP2("pp2"),
    PP3("pp3"),
    CXP("cxp"),
    PRODUCTION("production");

    companion object {
        fun getForKey(key: String) = values().find { it.key == key } ?: PRODUCTION
    }
}
