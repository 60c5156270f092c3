// Stand-in for the com.ca mobile analytics agent's event API (com.ca.mobiledevops.CAMobileDevOps): events are
// kept in memory (the latest 500); nothing is uploaded. Not the vendor's code.
package com.ca.mobiledevops;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;

public final class CAMobileDevOps {

    private static final int MAX_EVENTS = 500;

    static final Deque<LogEntry> events = new ArrayDeque<>();
    static PackageManager packageManager;
    static Location lastLocation;
    static boolean bleEnabled = true;

    private CAMobileDevOps() {
    }

    static LogEntry logEntry(String type, String key, String value) {
        LogEntry entry = new LogEntry();
        entry.type = type;
        entry.key = key;
        entry.value = value;
        entry.length = value == null ? 0 : value.length();
        entry.timestamp = System.currentTimeMillis();
        return entry;
    }

    static void recordEvent(LogEntry entry) {
        synchronized (events) {
            if (events.size() == MAX_EVENTS) {
                events.removeFirst();
            }
            events.addLast(entry);
        }
    }

    /** Records a button, check box or radio button press with its control_name, control_value and control_id. */
    public static void inputControlActionEvent(String action, long timestamp, Map<String, Object> control) {
        LogEntry entry = logEntry(action, String.valueOf(control.get("control_name")), String.valueOf(control));
        entry.timestamp = timestamp;
        recordEvent(entry);
    }

    static LogEntry networkSwitchEvent(String network) {
        return logEntry("network_switch", "network", network);
    }

    /** True when the active network is connected and of the given ConnectivityManager type. */
    static boolean checkNetwork(String name, int type, NetworkInfo info) {
        return info != null && info.isConnected() && info.getType() == type;
    }

    /** The mobile operator's name, or "MOBILE" when the device gives none. */
    static String getMobileNetworkName(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = telephony == null ? null : telephony.getNetworkOperatorName();
        return name == null || name.isEmpty() ? "MOBILE" : name;
    }

    static void updateLocationChangesToHeader(Location location) {
        lastLocation = location;
        recordEvent(logEntry("location", "latlng", location.getLatitude() + "," + location.getLongitude()));
    }

    /** The agent's upload engine is not part of the stand-in: messages to it are dropped. */
    static void sendMessage(int what, Object payload) {
    }

    static void forceToDisableBle() {
        bleEnabled = false;
    }
}
