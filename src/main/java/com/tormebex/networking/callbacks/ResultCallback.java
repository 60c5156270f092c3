/*
 * Callback pair for a queued call: one hook for the result and one for completion.
 */
package com.tormebex.networking.callbacks;

public interface ResultCallback<T> {

  void onSuccess(T result);

  void onFinished();
}
