// Stand-in for Fabric's per-kit context (io.fabric.sdk.android.d, named as h.java names it). Not the vendor's code.
package io.fabric.sdk.android;

import android.content.Context;
import android.content.ContextWrapper;

class d extends ContextWrapper {

    /** The kit's identifier and its folder (".Fabric/<identifier>"). */
    final String componentName;
    final String componentPath;

    d(Context base, String componentName, String componentPath) {
        super(base);
        this.componentName = componentName;
        this.componentPath = componentPath;
    }
}
