package com.ca.android.app;

public class SDKInfo {
    /**
     * The fingerprint begins with the same value as version, followed by a numeric suffix after
     * the hyphen.
     */
    public static final String fingerprint = "18.2.5-1551733890205";
    public static final String version = "18.2.5";

    /**
     * The date and time of the SDK
     *
     * Format is MMM dd yyyy HH:mm
     */
    public static final String date = "Mar 04 2019 13:11";
}
