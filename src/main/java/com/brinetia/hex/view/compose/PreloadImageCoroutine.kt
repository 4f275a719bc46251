package com.brinetia.hex.view.compose

import coil.request.CachePolicy
import com.brinetia.ui.image.CoilImageLoader

//region Coroutine Variants
/**
 * Preloads an image from the given URL with caching enabled.
 */
internal suspend fun preloadImageCoroutine(layoutState: HexLayoutState, imageUrl: String) {
    // ENABLED lets a later load of the same URL come from cache.
    CoilImageLoader(layoutState.getContext()).loadImage(imageUrl, CachePolicy.ENABLED)
}
//endregion
