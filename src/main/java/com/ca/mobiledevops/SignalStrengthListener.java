/*
 * Listens for signal strength changes and stores a raw value and a bar count in
 * AppDeviceData.signalInfo under the keys Raw and Bars. The network type from the telephony
 * manager passed at construction chooses the LTE path. Otherwise SignalStrength.isGsm chooses
 * between the GSM and CDMA paths. Each path works out the value and asks Prefs for the matching
 * bar count.
 */
package com.ca.mobiledevops;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

final class SignalStrengthListener extends PhoneStateListener {
    final TelephonyManager telephonyManager;
    SignalStrengthListener(TelephonyManager tm ) {
        telephonyManager = tm;
    }
    @Override
    public final void onSignalStrengthsChanged(final SignalStrength signalStrength ) {
        super.onSignalStrengthsChanged(signalStrength);
        String sParsed;
        try {
            int network_type = telephonyManager.getNetworkType();
            sParsed = signalStrength.toString();
            String[] parts = sParsed.split(" ");
            if(network_type == TelephonyManager.NETWORK_TYPE_LTE) {
                // LTE strength is read from the ninth field of the SignalStrength text form
                int lteDBm = (2* Integer.parseInt(parts[8]) -113);
                AppDeviceData.signalInfo.put("Raw",String.valueOf(lteDBm));
                AppDeviceData.signalInfo.put("Bars",Prefs.getLteBars(lteDBm)+"");
            }
            else if (signalStrength.isGsm()) {
                int    mDBm;
                // 99 is the GSM value for unknown, so it is stored unconverted as 99 instead of
                // being turned into dBm.
                if (signalStrength.getGsmSignalStrength() != 99)
                    mDBm = (2* signalStrength.getGsmSignalStrength() -113);
                else
                    mDBm = signalStrength.getGsmSignalStrength();
                AppDeviceData.signalInfo.put("Raw",String.valueOf(mDBm));
                AppDeviceData.signalInfo.put("Bars",Prefs.getGsmBars(mDBm)+"");
            } else {
                // getCdmaDbm already reports dBm, so it needs no conversion.
                int mDBm = signalStrength.getCdmaDbm();
                AppDeviceData.signalInfo.put("Raw",String.valueOf(mDBm));
                AppDeviceData.signalInfo.put("Bars",Prefs.getCdmaBars(mDBm)+"");
            }
        } catch (Exception e) {
            new StringBuilder("Error in calculating phone Signal strength info ").append(e);
        }
    }
}
