package com.ca.mobiledevops;

import android.content.Context;

/**
 * Holds the PolicyManager singleton instance.
 * 
 */
public class PolicyUtil {

	private static PolicyManager policyManager;
	/**
	 * Read and written across threads, so it is volatile; refreshPolicy only acts while it equals
	 * RefreshState.IDLE.
	 */
	public static volatile int refreshState       = RefreshState.IDLE;
	public static String mProfileUrl = null;
	
	/**
	 * Gets an instance of {@link PolicyManager} or create a new one if not
	 * exists.
	 * 
	 * @param context
	 *            - Context used when creating new Policy Manager.
	 * 
	 * @return instance of the policy manager.
	 */
	public static PolicyManager getPolicyManager(final Context context) {
		// Lazy creation with no lock, so concurrent first calls may each build a PolicyManager.
		if (policyManager == null) {
			policyManager = new PolicyManager(context, mProfileUrl);
		}
		return policyManager;
	}
	
	public static void refreshPolicy() {
		if (PolicyUtil.refreshState == RefreshState.IDLE) {
			refreshState = RefreshState.REFRESHING;
			// Replaces any existing instance, using the application context and the current
			// mProfileUrl.
			policyManager = new PolicyManager(SDK.getApp(), mProfileUrl);
		}
	}
}
