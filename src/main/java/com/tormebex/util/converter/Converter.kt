/*
 * Single-method contract that maps one value of type F to T.
 */
package com.tormebex.util.converter

@FunctionalInterface
interface Converter<in F, out T> {

  fun create(fromObject: F) : T

}
