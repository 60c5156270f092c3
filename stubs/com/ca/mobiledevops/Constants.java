// Stand-in for the com.ca mobile analytics agent's constants (Constants), as far as they are used. Not the vendor's code.
package com.ca.mobiledevops;

final class Constants {

    static final String PREF_IS_SDK_ENABLED_BY_API = "isSdkEnabledByApi";

    private Constants() {
    }
}
