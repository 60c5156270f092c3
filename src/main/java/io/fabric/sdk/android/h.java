/*
 * Base for a component that a controller sorts by declared dependencies and then sets up with a
 * context, a task and an id manager. The dependencies are the classes in the a() array of the
 * class annotation j_3. A class without that annotation declares none.
 */
package io.fabric.sdk.android;

import android.content.Context;

import io.fabric.sdk.android.services.common.IdManager;

import java.io.File;

public abstract class h<Result> implements Comparable {
    public c e;
    public Context g_3;
    f<Result> h;
    protected IdManager i;
    protected g<Result> f = new g<>(this);
    final io.fabric.sdk.android.services.concurrency.b j_3 = getClass()
            .getAnnotation(io.fabric.sdk.android.services.concurrency.b.class);

    // Orders instances so that dependencies come before the ones that depend on them.
    @Override
    public int compareTo(Object o) {
        h other = (h) o;
        // If this instance's annotation lists other's class or a supertype of it, this sorts after
        // other; failing that, annotated instances sort after unannotated ones.
        if (a(other)) {
            return 1;
        }
        if (other.a(this)) {
            return -1;
        }
        if (e() && !other.e()) {
            return 1;
        }
        if (!e() && other.e()) {
            return -1;
        }
        return 0;
    }

    final void a(Context context, c controller, f<Result> task, IdManager idManager) {
        this.e = controller;
        g_3 = new d(context, b(), j());
        h = task;
        this.i = idManager;
    }

    final void i() {
        // The four-argument a() must run first; otherwise e is null and this line throws
        // NullPointerException.
        f.a(e.c_3, new Void[]{null});
    }

    public final String j() {
        // If b() returns "x" on a Unix-like system, this gives ".Fabric/x".
        return ".Fabric" + File.separator + b();
    }

    private boolean a(h other) {
        if (e()) {
            Class[] dependencies = j_3.a();
            for (Class dependency : dependencies) {
                if (dependency.isAssignableFrom(other.getClass())) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean e() {
        return j_3 != null;
    }

    public abstract String a();

    public abstract String b();

    protected boolean b_() {
        return true;
    }

    protected abstract Result d();
}
