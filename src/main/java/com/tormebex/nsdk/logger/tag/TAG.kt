/*
 * Fixed tag set; Logger2 passes a constant's name as the entry's tag string.
 */
package com.tormebex.nsdk.logger.tag

enum class TAG {
    UI,
    NETWORKING,
    PERSISTENCE,
    SERIALIZATION
}
