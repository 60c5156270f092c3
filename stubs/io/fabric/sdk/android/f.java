// Stand-in for Fabric's kit initialisation callback (io.fabric.sdk.android.f, named as h.java names it).
// Not the vendor's code.
package io.fabric.sdk.android;

public interface f<Result> {
}
