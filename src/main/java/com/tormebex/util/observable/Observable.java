/*
 * Contract for a holder of a single value that notifies its registered listeners when the value is
 * set.
 */
package com.tormebex.util.observable;

import org.jetbrains.annotations.NotNull;

public interface Observable<T> {
  void addListener(ValueListener<T> listener);

  void removeListener(ValueListener<T> listener);

  void setValue(@NotNull T value);

  T getValue();
}
