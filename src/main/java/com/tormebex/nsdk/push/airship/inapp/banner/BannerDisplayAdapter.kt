/*
 * Shows an Airship banner message as a fragment laid over the current activity. Preparation does
 * no work, and display chooses a slide-in animation from the banner's placement. It then commits a
 * transaction that adds InAppFragment, built from the message and Airship's display handler, on
 * top of the activity's root content view.
 */
package com.tormebex.nsdk.push.airship.inapp.banner

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import com.urbanairship.iam.banner.BannerDisplayContent
import com.urbanairship.iam.banner.BannerAdapter
import com.urbanairship.iam.DisplayHandler
import com.urbanairship.iam.InAppMessage
import com.tormebex.nsdk.push.PushResources
import com.tormebex.nsdk.push.airship.inapp.view.InAppFragment

internal class BannerDisplayAdapter(private val message: InAppMessage) :
    BannerAdapter(message, message.getDisplayContent<BannerDisplayContent>()) {

    /**
     * Returns 0 without loading any resources, so display can start straight away.
     */
    override fun onPrepare(context: Context): Int {
        return 0
    }

    @SuppressLint("CommitTransaction")
    override fun onDisplay(activity: Activity, fromActivity: Boolean, displayArguments: DisplayHandler): Boolean {
        val bannerDisplayContent = message.getDisplayContent<BannerDisplayContent>()
        // Only the exact placement "top" slides in from the top; "bottom" or any other value
        // slides in from the bottom.
        val animationInId = when (bannerDisplayContent.placement) {
            "top" -> {
                PushResources.Animations.push_slide_in_top
            }
            else -> {
                PushResources.Animations.push_slide_in_bottom
            }
        }

        // The exit animation is 0, meaning none, and the fixed tag lets the fragment be found by
        // tag later.
        activity.fragmentManager.beginTransaction()
            .setCustomAnimations(animationInId, 0)
            .add(android.R.id.content, InAppFragment.newInstance(message, displayArguments), FRAGMENT_TAG)
            .commit()

        // Returns true as soon as the transaction is committed, even though the commit itself runs
        // later.
        return true
    }

    private companion object {
        private const val FRAGMENT_TAG = "IN_APP"
    }
}
