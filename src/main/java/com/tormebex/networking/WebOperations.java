package com.tormebex.networking;

import com.tormebex.networking.model.AsyncRequester;
import com.tormebex.networking.model.HttpRequest;

/**
 * Interface that defines given a request, how will be performed
 */
public interface WebOperations {

  /**
   * Perform a given {@link HttpRequest}
   * @param request Contains the information of what request will be performed
   * @return {@link AsyncRequester} instance
   */
  AsyncRequester performRequest(HttpRequest request);
}
