/*
 * Shows a game's video with a poster image, then hands everything to the overload that takes the
 * video URL. The poster comes from the high-detail image when it is present. Otherwise every
 * listed image is fetched and the one whose aspect ratio best matches the player's measured size
 * is used. That size is measured through a layout callback and kept in aspectRatio.
 */
package com.brinetia.ui.view.video

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.brinetia.common.model.models.game.Game
import com.brinetia.ui.image.CoilImageLoader
import com.brinetia.ui.image.UrlData
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlin.math.abs

@Composable
fun GameVideoPlayer(
    game: Game,
    modifier: Modifier = Modifier,
    autoPlay: Boolean = !game.isInstall,
    showControls: Boolean = true,
    loop: Boolean = true,
    mediaTypes: List<MediaType> = listOf(MediaType.VIDEO, MediaType.AUDIO),
    onPlayingChanged: (Boolean) -> Unit = NoOpPlayingChanged,
    onPlaybackChanged: (Boolean) -> Unit = NoOpPlaybackChanged,
    onVisibilityChanged: (Boolean) -> Unit = NoOpVisibilityChanged,
) {
    val context = LocalContext.current
    // A value of 0.0 means not yet measured, and a 1920 by 1080 layout stores about 1.78.
    var aspectRatio by remember { mutableStateOf(0.0) }
    // Keyed on game, so a new game starts again with its own request.
    var images by remember(game) {
        mutableStateOf(context.newCoilLoadRequest(game.detailsHigh.takeIf { it.isNotEmpty() }))
    }

    LaunchedEffect(game) {
        if (game.detailsHigh.isEmpty()) {
            val loader = CoilImageLoader(context)
            val data = game.imgList.map { async { loader.fetchUrlData(it) } }
            val fetched = data.awaitAll()
            // If no size has been recorded yet, the target is 0.0 and the smallest ratio wins, and
            // an empty image list gives a null URL.
            images = context.newCoilLoadRequest(closestImageUrl(aspectRatio, fetched))
        }
    }

    GameVideoPlayer(
        game.videoURL,
        modifier.then(
            if (aspectRatio == 0.0) {
                // The measuring modifier stays attached only until a non-zero ratio is stored, and
                // a zero width keeps it measuring.
                Modifier.onGloballyPositioned { aspectRatio = it.size.run { width.toDouble() / height.toDouble() } }
            } else {
                Modifier
            }
        ),
        rememberAsyncImagePainter(images),
        autoPlay,
        showControls,
        loop = loop,
        mediaTypes = mediaTypes,
        onPlayingChanged = onPlayingChanged,
        onPlaybackChanged = onPlaybackChanged,
        onVisibilityChanged = onVisibilityChanged
    )
}

private fun Context.newCoilLoadRequest(url: String?): ImageRequest =
    ImageRequest.Builder(this).data(url).crossfade(true).build()

// Picks the URL whose image aspect ratio is nearest to the given one.
private fun closestImageUrl(aspectRatio: Double, list: List<UrlData>) =
    list.minByOrNull { abs(it.aspectRatio - aspectRatio) }?.url
