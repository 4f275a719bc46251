/*
 * Shows a video from a URL in Compose by wrapping one remembered ExoPlayer in an AndroidView
 * inside a Box, with a play button, a mute icon and a loading placeholder drawn on top. The five
 * remembered states are shared: the player listener and the toggles update them, and the overlays
 * read them to decide what to show. Taps on the surface or the play button, and the lifecycle
 * ON_PAUSE and ON_RESUME handlers, all go through the same playPauseToggle. A DisposableEffect
 * keyed on Unit hands the player to a release effect when the composable leaves composition.
 */
package com.brinetia.ui.view.video

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.brinetia.hex.R
import com.brinetia.ui.lifecycle.ListenTo
import com.brinetia.ui.view.drawable.PlayButton
import ui.util.TimeUnits

/**
 * Automatically plays a video in a view
 * @param url The source of the video
 * @param modifier The modifier of the video player
 * @param loadingPlaceholder A placeholder image to show while the video is loading
 * @param autoPlay The initial state of the video player
 * @param muted The mute state of the video
 * @param repeat If the video should repeat when reaching the end
 */
@Composable
fun VideoPlayer(
    url: String,
    modifier: Modifier = Modifier,
    loadingPlaceholder: Painter? = null,
    autoPlay: Boolean = false,
    muted: Boolean = true,
    repeat: Boolean = false,
    showControls: Boolean = true,
    mediaTypes: List<MediaType> = listOf(MediaType.VIDEO, MediaType.AUDIO),
    onPlayPauseToggle: (Boolean) -> Unit = IgnoreBooleanAction.instance,
    onMuteToggle: (Boolean) -> Unit = IgnoreBooleanCallback.instance,
    onStatePlaying: (Boolean) -> Unit = IgnoreBooleanHandler.value
) {
    val context: Context = LocalContext.current
    // These states survive recomposition and are handed to the listener and helper objects, so
    // changes made there recompose this function and its overlays.
    val startedState = remember { mutableStateOf(false) }
    val loadingState = remember { mutableStateOf(true) }
    val playingState = remember { mutableStateOf(false) }
    val playWhenReadyState = remember { mutableStateOf(false) }
    val errorState = remember { mutableStateOf(false) }

    /**
     * Set up the player and set up its initial state
     */
    val player = remember {
        // The remember block has no keys, so the player is built once per composition instance;
        // later changes to url, autoPlay, muted or repeat do not rebuild or reconfigure it here.
        ExoPlayer.Builder(context).build().apply {
            if (autoPlay) {
                playWhenReady = true
            }
            if (muted) {
                // Volume 0f silences output; when muted is false the player keeps its default
                // volume.
                volume = 0f
            }
            if (repeat) {
                // REPEAT_MODE_ALL replays the single media item after it ends.
                repeatMode = Player.REPEAT_MODE_ALL
            }
            setMediaItem(MediaItem.fromUri(url))
            // The listener is added after prepare() and receives the player itself (this) along
            // with the shared states.
            prepare()
            addListener(
                VideoPlayerListener(
                    loadingState,
                    onStatePlaying,
                    playingState,
                    startedState,
                    errorState,
                    this
                )
            )
        }
    }

    /**
     * Attempt to prepare the player media asynchronously
     */
    LaunchedEffect(url, block = PrepareMediaCoroutine(player, errorState, url))
    // A new toggle is created on each recomposition, but it always wraps the same remembered
    // player and states.
    val playPauseToggle = PlayPauseToggle(player, loadingState, playingState, playWhenReadyState)

    /**
     * Assure that the player pauses when the view is paused
     */
    ListenTo(
        event = Lifecycle.Event.ON_PAUSE,
        action = PausePlaybackCoroutine(
            onPlayingChange = { playPauseToggle(it) },
            playingState = playingState,
            playWhenReadyState = playWhenReadyState
        )
    )

    /**
     * Handle the view being resumed
     */
    ListenTo(
        event = Lifecycle.Event.ON_RESUME,
        action = ResumePlaybackCoroutine(
            onPlayingChange = { playPauseToggle(it) },
            playWhenReadyState = playWhenReadyState
        )
    )

    /**
     * Redundancy check to assure that the player should be playing when the params require it.
     */
    LaunchedEffect(autoPlay, block = NotifyBooleanCoroutine({ playPauseToggle(it) }, autoPlay))

    // Without AUDIO in mediaTypes no mute icon is shown, so the volume is set from muted on every
    // recomposition; for example, [VIDEO] with muted = false gives volume 1f.
    if (mediaTypes.none { mediaType -> mediaType == MediaType.AUDIO }) {
        player.volume = if (muted) 0f else 1f
    }

    // One action serves both the surface click and the play button, so both routes run the same
    // toggle and report through onPlayPauseToggle.
    val onToggleAction = ToggleStateAction(
        onToggle = playPauseToggle,
        onChanged = onPlayPauseToggle,
        state = playingState
    )

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        /**
         * Render the actual player
         */

        val playerModifier = Modifier.clickable(
            enabled = showControls,
            onClick = onToggleAction
        )

        // The factory receives the already built player, so the AndroidView shows the remembered
        // instance rather than a new one.
        val playerFactory = PlayerViewFactory(context, player)
        AndroidView(
            factory = playerFactory,
            modifier = playerModifier,
        )

        /**
         * Take care of the player cleanup and destruction
         */

        DisposableEffect(
            key1 = Unit,
            effect = PlayerReleaseEffectFactory(player)
        )

        // The Box scope (this) is passed on so the mute icon can use BoxScope alignment.
        if (showControls) {
            Controls(
                this,
                mediaTypes,
                playingState.value,
                muted,
                player,
                onToggleAction,
                onMuteToggle
            )
        }

        // Shown while loading before playback first starts, and again after a playback error.
        showLoadingPlaceholder(
            painter = loadingPlaceholder,
            visible = (!playingState.value && loadingState.value && !startedState.value) || errorState.value
        )
    }
}

/**
 * Chooses which overlay to draw from mediaTypes and the current playing flag.
 */
@Composable
private fun Controls(
    boxScope: BoxScope,
    mediaTypes: List<MediaType>,
    isPlaying: Boolean,
    muted: Boolean,
    player: ExoPlayer,
    onToggleAction: () -> Unit,
    onMuteToggle: (Boolean) -> Unit
) {
    // The play button appears only while paused, and the mute icon only while playing, so the two
    // are never shown together.
    if (mediaTypes.any { mediaType -> mediaType == MediaType.VIDEO } && !isPlaying) {
        PlayButton(
            modifier = Modifier.clickable(onClick = onToggleAction)
        )
    }

    if (mediaTypes.any { mediaType -> mediaType == MediaType.AUDIO } && isPlaying) {
        showMuteIconButton(
            boxScope = boxScope,
            player = player,
            muted = muted,
            onToggle = onMuteToggle
        )
    }
}

/**
 * Keeps its own mute state, seeded from muted, and changes the player volume through
 * VolumeToggleLambda.
 */
@Composable
internal fun showMuteIconButton(
    boxScope: BoxScope,
    player: ExoPlayer,
    muted: Boolean,
    onToggle: (Boolean) -> Unit = IgnoreBooleanLambda.instance
) {
    // The mutableStateOf(muted) initializer runs only once; later changes to muted reach muteState
    // through the LaunchedEffect below.
    val muteState = remember { mutableStateOf(muted) }

    val muteToggle = VolumeToggleLambda(
        player = player,
        onMuteChange = onToggle,
        mutedState = muteState
    )

    // Keyed on muted, this effect reruns whenever the parameter changes and passes the new value
    // to muteToggle.
    LaunchedEffect(muted, block = NotifyBooleanCoroutine(muteToggle, muted))
    val icon: Painter = painterResource(
        if (muteState.value) {
            // The volume-off icon marks the muted state; it is chosen again whenever muteState
            // changes.
            R.drawable.ui_icon_volume_off
        } else {
            R.drawable.ui_icon_volume_on
        }
    )

    val contentDescription: String = if (muteState.value) {
        "Mute"
    } else {
        "Unmute"
    }

    // align is only available inside BoxScope, so the modifier is built with the passed scope;
    // padding after size(50.dp) leaves a 40dp by 40dp image in the bottom-end corner.
    val iconModifier = with(boxScope) {
        Modifier
            .size(50.dp)
            .align(Alignment.BottomEnd)
    }.padding(end = 10.dp, bottom = 10.dp)

    // Clicking hands both the toggle and the current state to ToggleMuteLambda.
    Image(
        modifier = iconModifier.clickable(onClick = ToggleMuteLambda(muteToggle, muteState)),
        painter = icon,
        contentDescription = contentDescription
    )
}

/**
 * Draws the placeholder over the player and fades it out when it should disappear.
 */
@Composable
private fun showLoadingPlaceholder(
    painter: Painter?,
    visible: Boolean
) {
    // With a null painter nothing is shown; the exit fade lasts TimeUnits.secondsToMillis(1)
    // milliseconds, and the entry uses the default animation.
    AnimatedVisibility(
        visible = visible && painter != null,
        content = PlaceholderImageLambda(painter),
        exit = fadeOut(
            animationSpec = tween(
                durationMillis = TimeUnits.secondsToMillis(1).toInt()
            )
        )
    )
}
