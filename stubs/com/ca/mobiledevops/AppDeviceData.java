// Stand-in for the com.ca mobile analytics agent's device data holder (AppDeviceData). Not the vendor's code.
package com.ca.mobiledevops;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

final class AppDeviceData {

    static Context appContext;
    /** Battery charge in percent, -1 until a battery broadcast arrives. */
    static float batteryLevel = -1;
    /** "Raw" (dBm) and "Bars" of the last signal strength reading. */
    static final Map<String, String> signalInfo = new ConcurrentHashMap<>();

    private AppDeviceData() {
    }

    static String getLocale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).toString();
    }

    static String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    static String getNetworkName(TelephonyManager telephonyManager) {
        return telephonyManager.getNetworkOperatorName();
    }

    static String getSimOperator(TelephonyManager telephonyManager) {
        return telephonyManager.getSimOperatorName();
    }
}
