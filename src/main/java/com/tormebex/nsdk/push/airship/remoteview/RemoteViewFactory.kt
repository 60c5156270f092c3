/*
 * Fills the custom push_notification_big layout with a fetched image and the message's title and
 * alert text. The resulting RemoteViews are what BigPictureStyleExtender installs as the expanded
 * notification view.
 */
package com.tormebex.nsdk.push.airship.remoteview

import android.content.Context
import android.graphics.Bitmap
import android.widget.RemoteViews
import com.urbanairship.push.PushMessage
import com.tormebex.nsdk.push.PushResources

/**
 * Converts a push message to a remote view using a custom layout.
 */
class RemoteViewFactory(context: Context, private val bitmap: Bitmap) {

    /**
     * Only the package name is kept, so the factory holds no reference to the Context.
     */
    private val packageName: String = context.packageName

    fun convert(pushMessage: PushMessage): RemoteViews {
        val remoteView = RemoteViews(packageName, PushResources.layout.push_notification_big)

        remoteView.setImageViewBitmap(
            PushResources.id.push_notification_image, bitmap
        )
        remoteView.setTextViewText(PushResources.id.push_notification_title, pushMessage.title)
        remoteView.setTextViewText(PushResources.id.push_notification_body_text, pushMessage.alert)

        return remoteView
    }
}
