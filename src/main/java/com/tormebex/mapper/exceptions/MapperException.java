/*
 * Checked base for mapping failures; its constructor takes a message and cause.
 */
package com.tormebex.mapper.exceptions;

/**
 * Represents Mapper exception
 */
public class MapperException extends Exception {
  public MapperException(String message, Throwable cause) {
    super(message, cause);
  }
}
