/*
 * Single-method callback that receives the new value from an Observable.
 */
package com.tormebex.util.observable;

@FunctionalInterface
public interface ValueListener<T> {
  void onUpdated(T value);
}
