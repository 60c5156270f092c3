/*
 * Reports a view load to the SDK agent once the XWalk bitmap request finishes, using the url and
 * duration stored at construction.
 */
package com.ca.android.app;

import android.graphics.Bitmap;

import com.ca.mobiledevops.SDK;

import org.xwalk.core.internal.XWalkGetBitmapCallbackInternal;

public class BitMapClass extends XWalkGetBitmapCallbackInternal {

@Override
public void onFinishGetBitmap(Bitmap bitmap, int i) {

    // The bitmap is attached only when one was produced; otherwise the load is reported without
    // it.
    if(bitmap!=null){
        SDK.getAgent().viewLoaded(url,duration, bitmap);
    }else {
        SDK.getAgent().viewLoaded(url,duration);
    }


}

public String url;
public int duration;
public BitMapClass(String url, int duration) {
    this.url = url;
    this.duration  = duration;
}
    }
