/*
 * Captures locale, time zone, network name and SIM operator once, when the object is built, by
 * reading them from AppDeviceData through the application context.
 */
package com.ca.mobiledevops;

import android.content.Context;
import android.telephony.TelephonyManager;

final class NetworkInfoHolder {
    protected NetworkInfoHolder() {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) AppDeviceData.appContext.getSystemService(Context.TELEPHONY_SERVICE);
            locale = AppDeviceData.getLocale(AppDeviceData.appContext);
            timeZone = AppDeviceData.getTimeZone();
            networkName = AppDeviceData.getNetworkName(telephonyManager);
            simOperator = AppDeviceData.getSimOperator(telephonyManager);

        } catch (Exception e) {
            CALog.e("Error in initializing DynInfoHolder - network information.");
            CALog.ex(e);
        }
    }
    String timeZone;
    String networkName;
    String locale;
    String simOperator;

    @Override
    public final String toString() {
        // Only network name and locale are included. For example, networkName "Net" and locale
        // "en" give ";n=Net;l=en", and a null field prints as "null".
        return ";n=" + networkName + ";l=" + locale;
    }
}
