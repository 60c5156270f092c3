/*
 * Declares a single boolean check for implementers to report their own validity.
 */
package com.tormebex.util.service

interface Validatable {
  fun isValid(): Boolean
}
