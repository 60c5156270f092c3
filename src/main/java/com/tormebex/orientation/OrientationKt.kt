package com.tormebex.orientation

import android.app.Activity
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

/** Locks the activity to portrait when running on a small screen. */
fun Activity.setRotationStrategy(){
    // Resolved from the resource set at runtime, so each screen-size qualifier can give its own
    // value; only small screens are locked.
    if(resources.getBoolean(AppResources.IntegerResources.is_small_screen)){
        requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
    }
}
