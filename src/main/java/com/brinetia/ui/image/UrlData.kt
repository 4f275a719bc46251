/*
 * Pairs an image URL with its measured width-to-height ratio.
 */
package com.brinetia.ui.image

data class UrlData(
    val url: String,
    val aspectRatio: Double,
)
