/*
 * Exposes one GlideImageLoader, created on first access and shared by all callers.
 */
package com.tormebex.image.loader

object ImageLoaderProvider {
    val imageLoader: ImageLoader = GlideImageLoader()
}
