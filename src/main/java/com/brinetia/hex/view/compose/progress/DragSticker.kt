package com.brinetia.hex.view.compose.progress

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.brinetia.hex.R
import com.brinetia.hex.model.models.User
import com.brinetia.ui.style.BrinetiaColors
import com.brinetia.ui.view.progress.ProgressCircle
import com.brinetia.ui.view.text.smallText
import format.currency.CurrencyFormatter
import ui.util.TimeUnits

/**
 * The progress sticker: the user's progress toward maxUnits around the sticker image, centred on
 * the initialPosition fractions of the width x height screen and kept whole on it. It can be
 * dragged while isDraggable is true, reports where it is through onPositionChange, calls
 * onClick when tapped and shows a "+N" banner under it for a while when unitsGained changes to a
 * positive value. stickerSize is its size in dp.
 */
@Composable
internal fun DragSticker(
    user: User,
    unitsGained: Int,
    width: Dp,
    height: Dp,
    initialPosition: Pair<Float, Float>,
    imageUrl: String?,
    stickerSize: Float,
    isDraggable: Boolean,
    onClick: () -> Unit,
    onPositionChange: (IntOffset) -> Unit,
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    val size = stickerSize.dp

    val initialX = rememberUpdatedState(InitialOffsetXCalculator(density, width, initialPosition, size))
    val initialY = rememberUpdatedState(InitialOffsetYCalculator(density, height, initialPosition, size))
    val xLimit = rememberUpdatedState(DensityRangeCoercer(density, 0.dp, width - size))
    val yLimit = rememberUpdatedState(DensityRangeCoercer(density, 0.dp, height - size))
    val offsetX = remember(MutableStateFactory(initialX))
    val offsetY = remember(MutableStateFactory(initialY))
    // The screen size, in px, the offsets were last fitted to.
    val screenWidth = remember(InitialPxStateLambda(density, width.value))
    val screenHeight = remember(InitialPxStateLambda(density, height.value))

    // Keeps the sticker at the same place on a resized screen, and on it after a resize.
    LaunchedEffect(width, height, stickerSize) {
        rescaleStickerOffset(
            density = density,
            screenWidthDp = width.value,
            screenHeightDp = height.value,
            offsetX = offsetX.value,
            offsetY = offsetY.value,
            onSizeChanged = AnimatedOffsetUpdater(xLimit, offsetX, yLimit, offsetY),
            initialX = initialX.value,
            initialY = initialY.value,
            screenWidth = screenWidth,
            screenHeight = screenHeight,
        )
    }

    val bannerVisible = remember { mutableStateOf(false) }
    LaunchedEffect(unitsGained) {
        visibilityTimer(unitsGained, context, TimeUnits.secondsToMillis(BANNER_SECONDS), bannerVisible)
    }

    Box(
        modifier = Modifier
            .offset(OffsetProviderLambda(offsetX, offsetY))
            .onGloballyPositioned(PositionReporter(onPositionChange, offsetX, offsetY))
            .pointerInput(isDraggable) {
                if (isDraggable) detectStickerDrag(onPositionChange, xLimit, offsetX, yLimit, offsetY)
            }
    ) {
        Box(
            modifier = Modifier
                .size(size)
                .clip(CircleShape)
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            if (imageUrl == null) {
                DragStickerLogo(width = size, height = size)
            } else {
                AsyncImage(
                    model = imageUrl,
                    contentDescription = stringResource(R.string.hex_brinetia_units),
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(RING_WIDTH)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop,
                )
            }
            ProgressCircle(progress = user.progress, modifier = Modifier.fillMaxSize(), strokeWidth = RING_WIDTH)
        }
        DragStickerBanner(
            unitsGained = unitsGained,
            width = size,
            height = size,
            isVisible = bannerVisible.value,
            modifier = Modifier
        )
    }
}

/**
 * The sticker face when no image is set: the Brinetia units logo at the sticker size.
 */
@Composable
internal fun DragStickerLogo(width: Dp, height: Dp) {
    Image(
        painter = painterResource(R.drawable.hex_asset_sticker_tutorial_logo),
        contentDescription = stringResource(R.string.hex_brinetia_units),
        modifier = Modifier
            .size(width, height)
            .padding(RING_WIDTH),
        contentScale = ContentScale.Fit,
    )
}

/**
 * The "+unitsGained" banner under a width x height sticker; it slides in from above while isVisible.
 */
@Composable
internal fun DragStickerBanner(
    unitsGained: Int,
    width: Dp,
    height: Dp,
    isVisible: Boolean,
    modifier: Modifier,
) {
    val context = LocalContext.current
    val isMoneyEnabled = remember(MoneyEnabledLambda(context))
    val transitionState = remember { MutableTransitionState(false) }
    LaunchedEffect(isVisible, block = SetTransitionTargetLambda(transitionState, isVisible))
    AnimatedVisibility(
        visibleState = transitionState,
        // As wide as the sticker, so the wider banner is centred under it.
        modifier = Modifier
            .width(width)
            .wrapContentWidth(unbounded = true),
        enter = slideInVertically(initialOffsetY = NegativeQuarterIntLambda) + fadeIn(),
        exit = slideOutVertically(targetOffsetY = NegativeQuarterIntLambda) + fadeOut(),
    ) {
        // Half the sticker tall, right under it.
        with(ProgressStickerBannerContent(modifier, height / 2, height / 2, 4.dp, unitsGained, isMoneyEnabled)) {
            invoke()
        }
    }
}

/**
 * The banner text: "+unitsGained units", or unitsGained cents as money when money is enabled.
 */
@Composable
internal fun DragStickerBannerText(unitsGained: Int, isMoneyEnabled: Boolean) {
    smallText(
        textAnnotated = AnnotatedString(
            if (isMoneyEnabled) "+" + CurrencyFormatter.formatCents(unitsGained)
            else stringResource(R.string.hex_sticker_units_gained, unitsGained)
        ),
        color = BrinetiaColors.whiteText
    )
}

private const val BANNER_SECONDS = 3
private val RING_WIDTH = 5.dp
