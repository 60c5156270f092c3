// Stand-in for Fabric's device and installation id manager (io.fabric.sdk.android.services.common.IdManager);
// h.java only keeps a reference to it. Not the vendor's code.
package io.fabric.sdk.android.services.common;

public class IdManager {
}
