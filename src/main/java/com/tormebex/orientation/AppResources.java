package com.tormebex.orientation;

/**
 * Resource identifiers used by the app
 */
public final class AppResources {

    public static final class IntegerResources {

        /**
         * Generated resource id; it must match the value in the built resources.
         */
        public static final int is_small_screen = 2131034118;
    }
}
