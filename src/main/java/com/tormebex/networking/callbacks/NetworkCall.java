package com.tormebex.networking.callbacks;

/**
 * Represents the enqueing operation for executing async calls
 * @param <T> Type of the success response
 */
public interface NetworkCall<T> {

  /**
   * Delivers the success result to the callback asynchronously.
   */
  void enqueue(ResultCallback<T> callback);
}
