// Stand-in for the com.ca mobile analytics agent's policy manager (PolicyManager): with no policy server, the
// policy is read from the agent's preferences. Not the vendor's code.
package com.ca.mobiledevops;

import android.content.Context;

public final class PolicyManager {

    /** How much location the policy allows: 0 none, 1 one fix, 2 and above continuous updates. */
    public final int locationLevel;

    public PolicyManager(Context context, String profileUrl) {
        locationLevel = context == null ? 0
                : context.getSharedPreferences("CAMDOPolicy", Context.MODE_PRIVATE).getInt("locationLevel", 0);
        PolicyUtil.refreshState = RefreshState.IDLE;
    }
}
