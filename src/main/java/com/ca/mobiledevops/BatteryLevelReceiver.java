/*
 * Receives battery broadcasts and turns the level and scale extras into a percentage, which it
 * stores in the shared AppDeviceData.batteryLevel.
 */
package com.ca.mobiledevops;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

final class BatteryLevelReceiver extends BroadcastReceiver{

    int scale = -1;
    int level = -1;

    @Override
    public final void onReceive(Context context, Intent intent) {
        level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // The float cast keeps the fraction. For example, level 45 and scale 100 give 0.45, which
        // is stored as 45.0.
        float batteryPct = level / (float) scale;
        AppDeviceData.batteryLevel = (batteryPct* 100);
        new StringBuilder("BatteryManager level is ").append(AppDeviceData.batteryLevel);
    }
}
