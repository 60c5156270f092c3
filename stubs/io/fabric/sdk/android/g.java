// Stand-in for Fabric's kit initialisation task (io.fabric.sdk.android.g, named as h.java names it): runs the
// kit's start check and its background work on the given executor. Not the vendor's code.
package io.fabric.sdk.android;

import java.util.concurrent.Executor;

class g<Result> {

    private final h<Result> kit;

    g(h<Result> kit) {
        this.kit = kit;
    }

    /** Runs the kit: b_() decides whether it starts, d() does its work. */
    final void a(Executor executor, Void... params) {
        executor.execute(() -> {
            if (kit.b_()) {
                kit.d();
            }
        });
    }
}
