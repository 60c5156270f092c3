package com.tormebex.parser

/**
 * Marker interface for serializers and deserializers
 */
interface Adapter
