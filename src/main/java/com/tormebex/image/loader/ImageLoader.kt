/*
 * Declares the image loading contract: one call fills an ImageView, and the other fills a view
 * inside RemoteViews for the given widget IDs and then reports completion.
 */
package com.tormebex.image.loader

import android.content.Context
import android.widget.ImageView
import android.widget.RemoteViews

interface ImageLoader {
    fun loadImage(context: Context, imageView: ImageView, imageUrl: String)
    fun loadImageToWidget(context: Context, imageUrl: String, onLoadComplete: () -> (Unit), remoteViews: RemoteViews, viewId: Int, vararg appWidgetIds: Int)
}
