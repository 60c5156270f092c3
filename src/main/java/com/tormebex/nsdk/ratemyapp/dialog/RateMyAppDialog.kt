/*
 * show builds an AlertDialog around an icon scaled to zero and starts the spring scale-up from the
 * show listener, once the window is on screen. Analytics calls come from each button, the cancel
 * listener and the show listener. Only the positive and neutral buttons call back to the caller,
 * so only those outcomes reach it.
 */
package com.tormebex.nsdk.ratemyapp.dialog

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.tormebex.nsdk.ratemyapp.R
import com.tormebex.nsdk.ratemyapp.analytics.RateMyAppAnalytics
import com.tormebex.nsdk.ratemyapp.dialog.widget.OvalOutlineProvider
import com.tormebex.nsdk.ratemyapp.dialog.widget.SpringInterpolator

/**
 * The rate dialog: the app's icon in an oval springs in; rating opens the app's store page. Each
 * outcome goes to the analytics.
 */
object RateMyAppDialog {

    private const val ICON_ANIMATION_MS = 800L

    fun show(
        context: Context,
        analytics: RateMyAppAnalytics,
        onRated: () -> Unit,
        onDoNotShowAgain: () -> Unit
    ) {
        val icon = ImageView(context).apply {
            setImageDrawable(context.applicationInfo.loadIcon(context.packageManager))
            outlineProvider = OvalOutlineProvider()
            clipToOutline = true
            // Starting at scale 0 keeps the icon invisible until the animation grows it to full
            // size.
            scaleX = 0f
            scaleY = 0f
        }
        // The cancel listener fires on back or on a touch outside. Button clicks dismiss the
        // dialog without cancelling it, so they are never tracked as dismissals.
        val dialog = AlertDialog.Builder(context)
            .setTitle(R.string.rate_my_app_title)
            .setMessage(R.string.rate_my_app_message)
            .setView(icon)
            .setPositiveButton(R.string.rate_my_app_positive) { _, _ ->
                analytics.trackPositiveRatingChosen()
                // onRated runs before the store page is opened, so it has run even if starting the
                // page throws.
                onRated()
                openStorePage(context)
            }
            .setNegativeButton(R.string.rate_my_app_negative) { _, _ ->
                analytics.trackNegativeRatingChosen()
            }
            .setNeutralButton(R.string.rate_my_app_never) { _, _ ->
                analytics.trackDoNotShowAgainChosen()
                onDoNotShowAgain()
            }
            .setOnCancelListener { analytics.trackDialogDismissed() }
            .create()
        dialog.setOnShowListener {
            analytics.trackDialogLaunched()
            icon.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setInterpolator(SpringInterpolator())
                .setDuration(ICON_ANIMATION_MS)
                .start()
        }
        dialog.show()
    }

    private fun openStorePage(context: Context) {
        val packageName = context.packageName
        // Tries the market scheme first. When no app handles it, ActivityNotFoundException
        // switches to the web store URL for the same package.
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (notFound: ActivityNotFoundException) {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
    }
}
