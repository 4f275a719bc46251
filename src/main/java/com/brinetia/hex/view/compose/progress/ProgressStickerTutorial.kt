/*
 * Shows a small tutorial card with a tail above a progress sticker, and forwards taps on it to
 * onClick with no ripple. Visibility comes from a flow in AppStorage; the card waits 2 s, then
 * fades in over 1 s, and fades out over 1 s. Its vertical position depends on its own measured
 * height, which reaches the heightDp state through HeightDpReporter. updateTutorialVisibility
 * stores false under "tutorial_visibility".
 */
package com.brinetia.hex.view.compose.progress

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brinetia.common.util.storage.AppStorage
import com.brinetia.hex.R
import com.brinetia.ui.style.BrinetiaColors
import com.brinetia.ui.style.UiTheme
import com.brinetia.ui.text.getAnnotatedStringRes
import com.brinetia.ui.view.text.smallText
import ui.util.TimeUnits

@Composable
fun ProgressStickerTutorial(
    pointSize: Float,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    val density = LocalDensity.current
    // Starts at 0.dp, so before the first measurement the offset is just pointOffset - 44.dp.
    val heightDp = remember { mutableStateOf(0.dp) }
    // Half the point size plus a 4.dp gap. For example, pointSize 20f gives 10.dp + 4.dp = 14.dp.
    val pointOffset = (pointSize / 2).dp + 4.dp
    // Lifts the tutorial above the sticker, based on its own measured height
    val offsetY = heightDp.value - 44.dp + pointOffset
    // Keyed on heightDp and density, so recompositions reuse one reporter as the
    // onGloballyPositioned callback; it is handed the heightDp state that offsetY reads.
    val heightDpListener = remember(heightDp, density) {
        HeightDpReporter(density, heightDp)
    }
    // Remembered so taps keep one interaction source; with indication null, a tap shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // The offset is negated, so a positive offsetY moves the card up. A measured 60.dp with
    // pointSize 20f gives 60 - 44 + 14 = 30.dp upward.
    ProgressStickerTutorialVisibility(
        modifier = modifier
            .onGloballyPositioned(heightDpListener)
            .offset(y = -offsetY)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            )
    )
}

@Composable
internal fun ProgressStickerTutorialVisibility(
    modifier: Modifier,
) {
    val context = LocalContext.current
    // The flow is remembered so recomposition does not create a new one, and initial false keeps
    // the card hidden until storage emits.
    val isVisible = remember { AppStorage.observeTutorialVisibility(context) }
        .collectAsState(initial = false)
    // Re-runs whenever the flag flips. A true value shows the tutorial for a while, then writes
    // "tutorial_visibility" back to false.
    LaunchedEffect(isVisible.value) {
        hideTutorialAfterDelay(context, isVisible)
    }
    // Entering waits 2 s, then fades in over 1 s. Leaving fades out over 1 s with no delay.
    AnimatedVisibility(
        visible = isVisible.value,
        modifier = modifier,
        enter = fadeIn(
            animationSpec = tween(
                durationMillis = TimeUnits.secondsToMillis(1).toInt(),
                delayMillis = TimeUnits.secondsToMillis(2).toInt()
            )
        ),
        exit = fadeOut(
            animationSpec = tween(
                durationMillis = TimeUnits.secondsToMillis(1).toInt()
            )
        )
    ) {
        ProgressStickerTutorialLayout()
    }
}

@Composable
internal fun ProgressStickerTutorialLayout() {
    // The shadow and the white background share this radius so their rounded outlines match.
    val cornerRadius = 6.dp
    Column(
        modifier = Modifier
            .widthIn(max = 120.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The shadow comes before the background, so it is drawn in the same rounded shape under
        // the white fill, and the padding sits inside both.
        Row(
            modifier = Modifier
                .shadow(
                    elevation = 4.dp,
                    shape = RoundedCornerShape(cornerRadius)
                )
                .background(
                    color = BrinetiaColors.whiteText,
                    shape = RoundedCornerShape(cornerRadius)
                )
                .padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.hex_asset_sticker_tutorial_logo),
                contentDescription = stringResource(R.string.hex_brinetia_units),
                modifier = Modifier
                    .height(32.dp)
                    .padding(end = 8.dp),
                contentScale = ContentScale.FillHeight,
            )
            smallText(
                textAnnotated = getAnnotatedStringRes(resId = R.string.hex_sticker_tutorial),
                color = BrinetiaColors.textColor
            )
        }
        // This 12×5 dp tail is moved up by 1.dp so it overlaps the bottom edge of the card above
        // it.
        Image(
            painter = painterResource(R.drawable.hex_asset_sticker_tutorial_bubble),
            contentDescription = stringResource(R.string.hex_brinetia_units),
            modifier = Modifier
                .size(12.dp, 5.dp)
                .graphicsLayer { translationY = -1.dp.toPx() },
            contentScale = ContentScale.FillHeight,
        )
    }
}

/**
 * Writes false under the same key name used for the tutorial flag; the caller has to be in a
 * coroutine.
 */
internal suspend fun updateTutorialVisibility(
    context: Context
) {
    AppStorage.putBoolean(
        context,
        "tutorial_visibility",
        false
    )
}

/**
 * Renders only the static layout, with no storage, visibility animation or offset.
 */
@Preview
@Composable
internal fun ProgressStickerTutorialPreview() {
    UiTheme {
        ProgressStickerTutorialLayout()
    }
}
