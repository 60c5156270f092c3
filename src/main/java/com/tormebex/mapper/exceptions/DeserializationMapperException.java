/*
 * Checked failure raised when text cannot be turned back into an object.
 */
package com.tormebex.mapper.exceptions;

/**
 * Exception for Deserialization
 */
public class DeserializationMapperException extends MapperException {
  public DeserializationMapperException(String message, Throwable cause) {
    super(message, cause);
  }
}
