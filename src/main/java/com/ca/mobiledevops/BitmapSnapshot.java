/*
 * Holds a bitmap encoded as a string at a chosen quality, along with the width and height the
 * caller supplies.
 */
package com.ca.mobiledevops;

import android.graphics.Bitmap;

final class BitmapSnapshot {
    public int quality = 15;
    public int width;
    public int height;
    public String encodedBitmap = "";
    public BitmapSnapshot(Bitmap bitmap, int w, int h, int quality) {
        this.quality = quality;
        // A null bitmap leaves encodedBitmap as the empty string, but width and height are still
        // set.
        if (bitmap != null) {
            this.encodedBitmap = Prefs.encodeBitmap(bitmap, this.quality);
        }
        this.width = w;
        this.height = h;
    }
}
