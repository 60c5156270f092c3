// Stand-in for the Urban Airship SDK (not served on Maven Central), written from the app's calls:
// what an in-app message shows (one kind per display type).
package com.urbanairship.iam;

public interface DisplayContent {
}
