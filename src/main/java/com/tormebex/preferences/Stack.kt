/*
 * Lists stacks by stored key. getForKey falls back to DEFAULT for unknown keys.
 */
package com.tormebex.preferences

enum class Stack(val key: String) {
    DEFAULT("default"),
    CRP01("crp01"),
    CRP02("crp02");

    val isDefault get() = key == DEFAULT.key

    companion object {
        fun getForKey(key: String) = values().find { it.key == key } ?: DEFAULT
    }
}
