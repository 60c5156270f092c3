// Stand-in for Fabric's kit registry (io.fabric.sdk.android.c, named as h.java names it), as far as h.java
// uses it. Not the vendor's code.
package io.fabric.sdk.android;

import java.util.concurrent.ExecutorService;

public class c {

    /** The executor the kits' initialisation runs on. */
    public ExecutorService c_3;
}
