/*
 * Holds one value and calls each registered listener when setValue stores a different reference.
 * Listeners are held weakly, so a listener referenced nowhere else may be collected and stop
 * receiving updates.
 */
package com.tormebex.util.observable;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import org.jetbrains.annotations.NotNull;

public final class ObservableValue<T> implements Observable<T> {
  private T t;
  private final Set<ValueListener<T>> listeners = Collections.newSetFromMap(new WeakHashMap<>());

  @Override
  public final void addListener(ValueListener<T> listener) {
    listeners.add(listener);
  }

  @Override
  public final void removeListener(ValueListener<T> listener) {
    listeners.remove(listener);
  }

  @Override
  public final void setValue(@NotNull T value) {
    // Compares by reference, not with equals, so an equal but distinct object still triggers
    // notification.
    if (t != value) {
      t = value;
      T nonnull = t;
      // A null value is stored but is never broadcast to listeners.
      if (nonnull != null) {
        for (ValueListener<T> l : listeners) {
          l.onUpdated(nonnull);
        }
      }
    }
  }

  @Override
  public final T getValue() {
    return t;
  }
}
