/*
 * Wraps Coil's shared image loader two ways: loadImage queues a request with a chosen memory cache
 * policy and returns at once, while fetchUrlData suspends until loading finishes and reports the
 * image's width-to-height ratio.
 */
package com.brinetia.ui.image

import android.content.Context
import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest

class CoilImageLoader(private val context: Context) {
    fun loadImage(imageUrl: String, cachePolicy: CachePolicy) {
        val request = ImageRequest.Builder(context)
            .data(imageUrl)
            .memoryCachePolicy(cachePolicy)
            .build()
        Coil.imageLoader(context).enqueue(request)
    }

    suspend fun fetchUrlData(url: String): UrlData {
        val request = ImageRequest.Builder(context)
            .data(url)
            .build()

        val result = Coil.imageLoader(request.context).execute(request)
        val drawable = result.drawable
        // Without a drawable the aspect ratio falls back to Double.MAX_VALUE
        return if (drawable != null) {
            // Height becomes a Double so the division keeps its fraction, e.g. 800x300 gives
            // 2.666… rather than 2.
            UrlData(url, drawable.intrinsicWidth / drawable.intrinsicHeight.toDouble())
        } else UrlData(url, Double.MAX_VALUE)
    }
}
