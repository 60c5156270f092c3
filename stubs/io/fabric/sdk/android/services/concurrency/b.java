// Stand-in for Fabric's kit dependency annotation (io.fabric.sdk.android.services.concurrency.b, named as h.java
// names it): the kit classes a kit depends on. Not the vendor's code.
package io.fabric.sdk.android.services.concurrency;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface b {
    Class<?>[] a();
}
