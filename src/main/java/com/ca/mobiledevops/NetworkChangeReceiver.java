/*
 * Reacts to connectivity broadcasts in two steps. First it picks the active network type, records
 * a network-switch event through CAMobileDevOps and commits that type's label to preferences under
 * CONNECTION. It then always sends message 222. After that it checks Bluetooth LE availability,
 * reporting ON, OFF or Not Supported through the SDK agent. Every path that does not report ON
 * also calls forceToDisableBle.
 */
package com.ca.mobiledevops;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

final class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();

        // The types are tried in order: WIFI, MOBILE, WIMAX, ETHERNET, BLUETOOTH. Only the first
        // match records an event and stores its label, and commit writes synchronously on the
        // receiving thread.
        if(CAMobileDevOps.checkNetwork("WIFI", ConnectivityManager.TYPE_WIFI, ni)){
            CAMobileDevOps.recordEvent(CAMobileDevOps.networkSwitchEvent("WIFI"));
            Prefs.getEditor().putString("CONNECTION", "WIFI").commit();

        } else if(CAMobileDevOps.checkNetwork("MOBILE", ConnectivityManager.TYPE_MOBILE, ni)) {
            // Mobile events carry the name from getMobileNetworkName instead of a fixed label, but
            // the stored CONNECTION value is still MOBILE.
            CAMobileDevOps.recordEvent(CAMobileDevOps.networkSwitchEvent(CAMobileDevOps.getMobileNetworkName(context)));
            Prefs.getEditor().putString("CONNECTION", "MOBILE").commit();

        } else if(CAMobileDevOps.checkNetwork("WIMAX", ConnectivityManager.TYPE_WIMAX, ni)) {
            CAMobileDevOps.recordEvent(CAMobileDevOps.networkSwitchEvent("WIMAX"));
            Prefs.getEditor().putString("CONNECTION", "WIMAX").commit();

        } else if(CAMobileDevOps.checkNetwork("ETHERNET", ConnectivityManager.TYPE_ETHERNET, ni)) {
            CAMobileDevOps.recordEvent(CAMobileDevOps.networkSwitchEvent("ETHERNET"));
            Prefs.getEditor().putString("CONNECTION", "ETHERNET").commit();

        }else if(CAMobileDevOps.checkNetwork("BLUETOOTH", ConnectivityManager.TYPE_BLUETOOTH, ni)) {
            CAMobileDevOps.recordEvent(CAMobileDevOps.networkSwitchEvent("BLUETOOTH"));
            Prefs.getEditor().putString("CONNECTION", "BLUETOOTH").commit();

        }else if(ni == null || !ni.isConnected()) {
            CAMobileDevOps.recordEvent(CAMobileDevOps.networkSwitchEvent("No Connectivity"));
            Prefs.getEditor().putString("CONNECTION", "No Connectivity").commit();

        }
        CAMobileDevOps.sendMessage(222, null);

        // BluetoothManager needs API 18 (JELLY_BEAN_MR2) or higher, so older devices and devices
        // without the BLE feature go straight to Not Supported.
        if (CAMobileDevOps.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            try {
                final BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
                final BluetoothAdapter mBluetoothAdapter = bluetoothManager.getAdapter();

                // The returns on the null and disabled paths skip the ON report below.
                if (mBluetoothAdapter == null) {
                    SDK.getAgent().traceBtEventAvailability("Not Supported", null);
                    CAMobileDevOps.forceToDisableBle();
                    return;
                } else {
                    if (!mBluetoothAdapter.isEnabled()) {
                        if(!mBluetoothAdapter.isEnabled()){
                            SDK.getAgent().traceBtEventAvailability("OFF", null);
                            CAMobileDevOps.forceToDisableBle();
                            return;
                        }
                    }
                }
                // Reached only with an enabled adapter, and the report includes the adapter's
                // address.
                SDK.getAgent().traceBtEventAvailability("ON", bluetoothManager.getAdapter().getAddress().toString());
            }
            catch (Exception e){
                SDK.getAgent().traceBtEventAvailability("Not Supported", null);
                CAMobileDevOps.forceToDisableBle();
            }

        }
        else{
            SDK.getAgent().traceBtEventAvailability("Not Supported", null);
            CAMobileDevOps.forceToDisableBle();
        }

    }
}
