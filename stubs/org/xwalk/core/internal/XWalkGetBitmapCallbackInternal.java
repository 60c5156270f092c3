// Stand-in for Crosswalk's bitmap callback (org.xwalk.core.internal.XWalkGetBitmapCallbackInternal). Not the vendor's code.
package org.xwalk.core.internal;

import android.graphics.Bitmap;

public abstract class XWalkGetBitmapCallbackInternal {

    /** Called once a requested bitmap is ready; the bitmap is null when none was made. */
    public abstract void onFinishGetBitmap(Bitmap bitmap, int response);
}
