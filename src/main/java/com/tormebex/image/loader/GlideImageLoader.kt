/*
 * Implements ImageLoader with Glide. Plain loads go straight into an ImageView, while widget loads
 * decode a bitmap limited to 300 by 300 and apply it to RemoteViews through an AppWidgetTarget
 * before running the caller's callback.
 */
package com.tormebex.image.loader

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import android.widget.RemoteViews
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.AppWidgetTarget
import com.bumptech.glide.request.transition.Transition

class GlideImageLoader : ImageLoader {
    override fun loadImage(context: Context, imageView: ImageView, imageUrl: String) {
        Glide.with(context)
                .load(imageUrl)
                .into(imageView)
    }

    override fun loadImageToWidget(context: Context, imageUrl: String, onLoadComplete: () -> Unit, remoteViews: RemoteViews, viewId: Int, vararg appWidgetIds: Int) {
        // Built on the application context, so the target does not hold the caller's context for
        // the length of the load.
        val appWidgetTarget = object : AppWidgetTarget(context.applicationContext, viewId, remoteViews, *appWidgetIds) {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // The super call applies the bitmap to the widget views first, so onLoadComplete
                // only runs once the widget has been updated.
                super.onResourceReady(resource, transition)
                onLoadComplete()
            }
        }
        // Limits the decoded bitmap to 300 by 300 pixels, keeping what is sent to the widget
        // small.
        val options = RequestOptions().override(300, 300)
        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .apply(options)
                .into(appWidgetTarget)
    }

}
