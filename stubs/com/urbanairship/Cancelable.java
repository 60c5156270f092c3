// Stand-in for the Urban Airship SDK (not served on Maven Central), written from the app's calls:
// a pending operation that can be cancelled.
package com.urbanairship;

public interface Cancelable {
    /** Cancels the operation; returns false when it had already finished or been cancelled. */
    boolean cancel();
}
