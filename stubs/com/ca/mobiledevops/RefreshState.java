// Stand-in for the com.ca mobile analytics agent's policy refresh states (RefreshState). Not the vendor's code.
package com.ca.mobiledevops;

final class RefreshState {

    static final int IDLE = 0;
    static final int REFRESHING = 1;

    private RefreshState() {
    }
}
