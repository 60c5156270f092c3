/*
 * Declares one generic method that takes a ResponseCallback whose second type argument is String.
 */
package com.tormebex.networking.model;

import com.tormebex.networking.ResponseCallback;

public interface AsyncRequester {
  <T> void async(final ResponseCallback<T, String> callback);
}
