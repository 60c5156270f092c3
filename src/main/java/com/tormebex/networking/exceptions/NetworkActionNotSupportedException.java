package com.tormebex.networking.exceptions;

/**
 * Indicates the network operation trying to perform is not supported by the specific implementation
 */
public class NetworkActionNotSupportedException extends RuntimeException {

  public NetworkActionNotSupportedException(String message) {
    super(message);
  }
}
