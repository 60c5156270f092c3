package com.tormebex.parser

/**
 * Declared in T, so a Serializer of a supertype can handle a subtype.
 */
interface Serializer<in T> : Adapter {
    /**
     * Gson invokes this call-back method during serialization when it encounters a field of the
     * specified type.
     */
    fun serialize(value: T, target: ParsedObject): ParsedObject
}
