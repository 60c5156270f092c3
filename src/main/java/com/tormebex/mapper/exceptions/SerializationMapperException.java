/*
 * Checked failure raised when an object cannot be written as text.
 */
package com.tormebex.mapper.exceptions;

/**
 * Exception for Serialization
 */
public class SerializationMapperException extends MapperException {
  public SerializationMapperException(String message, Throwable cause) {
    super(message, cause);
  }
}
