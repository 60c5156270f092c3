package com.tormebex.parser

/**
 * Declared out T, so a Deserializer of a subtype can stand in for one of its supertype.
 */
interface Deserializer<out T> : Adapter {
    /**
     * Gson invokes this call-back method during de-serialization when it encounters a field of the
     * specified type.
     */
    fun deserialize(parsedObject: ParsedObject): T
}
