package com.tormebex.networking;

import com.tormebex.networking.model.NetworkResult;

/**
 * Used to define what to do in case of success or failed network calls
 * @param <R> Received result that represents information retrieved
 * @param <E> NetworkError that represents various error scenarios
 */
public interface ResponseCallback<R, E> {

  /**
   * Success callback, triggered when the call has been successfully executed
   * @param result Holds the result of the operation
   */
  void onSuccess(R result);

  /**
   * Failure callback, triggered when the call fails or the API responds with an unsuccessful response
   * @param errorResponse Holds the error of the API call
   */
  void onResponseFailed(NetworkResult<E> errorResponse);
}
