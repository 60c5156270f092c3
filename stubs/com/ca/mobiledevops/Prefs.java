// Stand-in for the com.ca mobile analytics agent's preferences and helpers (Prefs). Not the vendor's code.
package com.ca.mobiledevops;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

final class Prefs {

    private static final String NAME = "CAMDOPreferences";

    private Prefs() {
    }

    static SharedPreferences getPreferences() {
        return SDK.getApp().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    static SharedPreferences.Editor getEditor() {
        return getPreferences().edit();
    }

    /** The bitmap as a JPEG of the given quality, Base64-encoded. */
    static String encodeBitmap(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    // Signal bars (0 to 4) from a dBm reading; a positive reading means unknown.

    static int getLteBars(int dbm) {
        return bars(dbm, -85, -95, -105, -115);
    }

    static int getGsmBars(int dbm) {
        return bars(dbm, -89, -97, -103, -107);
    }

    static int getCdmaBars(int dbm) {
        return bars(dbm, -75, -85, -95, -100);
    }

    private static int bars(int dbm, int four, int three, int two, int one) {
        if (dbm > 0) return 0;
        if (dbm >= four) return 4;
        if (dbm >= three) return 3;
        if (dbm >= two) return 2;
        if (dbm >= one) return 1;
        return 0;
    }
}
