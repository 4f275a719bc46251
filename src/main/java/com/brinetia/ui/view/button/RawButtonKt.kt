/*
 * Builds a material-style button from a custom surface and a hand-written tap loop. RawButton
 * resolves colors for the enabled flag. It keeps enabled and clickable in a remembered state that
 * the pointer loop reads, and it gives the loop its click and press callbacks through
 * updated-state holders, because the pointer block starts only once. Surface applies the elevation
 * overlay and the modifier chain from surface. It then provides content color and absolute
 * elevation to its children.
 */
package com.brinetia.ui.view.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LocalAbsoluteElevation
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalElevationOverlay
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.coroutineScope

/**
 * Draws the shadow, border and background for the shape, then applies contentModifier after the
 * clip so that it sits inside the drawn shape.
 */
@Composable
internal fun Surface(
    modifier: Modifier,
    shape: Shape,
    backgroundColor: Color,
    contentColor: Color,
    border: BorderStroke?,
    elevation: Dp,
    contentModifier: Modifier,
    content: @Composable () -> Unit,
) {
    val elevationOverlay = LocalElevationOverlay.current
    // Children see the parent's elevation plus this one. For example, a parent at 2.dp with
    // elevation 4.dp gives 6.dp, which is used for the overlay and provided below.
    val absoluteElevation = LocalAbsoluteElevation.current + elevation
    // The overlay tints only a background equal to the theme background, and only when an overlay
    // is provided. Any other color is used as given.
    val surfaceColor = if (
        backgroundColor == MaterialTheme.colors.background &&
        elevationOverlay != null
    ) {
        elevationOverlay.apply(backgroundColor, absoluteElevation)
    } else {
        backgroundColor
    }
    CompositionLocalProvider(
        LocalContentColor provides contentColor,
        LocalAbsoluteElevation provides absoluteElevation,
    ) {
        // propagateMinConstraints passes the box's minimum size to the content, so the button row
        // fills at least that size.
        Box(
            modifier = modifier
                .surface(
                    shape = shape,
                    backgroundColor = surfaceColor,
                    border = border,
                    elevation = elevation,
                )
                .then(contentModifier),
            propagateMinConstraints = true,
            content = { content() },
        )
    }
}

/**
 * Taps come from tapGesture, not clickable. enabled picks the colors and the semantics, while
 * enabled and clickable both go into the ButtonState that the gesture loop reads. With null
 * content the row is empty.
 */
@Composable
fun RawButton(
    modifier: Modifier = Modifier,
    elevation: Dp = 0.dp,
    shape: Shape = MaterialTheme.shapes.small,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    border: BorderStroke? = null,
    enabled: Boolean = true,
    clickable: Boolean = true,
    onPressedChange: ((Boolean) -> Unit)? = null,
    onClick: () -> Unit,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: (@Composable RowScope.() -> Unit)? = null,
) {
    val contentColor by colors.contentColor(enabled)
    // onClickState is kept as a State so the gesture loop, which starts once, reads the latest
    // onClick. currentOnClick reads the same holder for semantics.
    val onClickState = rememberUpdatedState(newValue = onClick)
    val currentOnClick by onClickState
    // The same for onPressedChange, so a new press callback reaches the loop too.
    val currentOnPressedChange by rememberUpdatedState(newValue = onPressedChange)
    // Remembered without keys, so only the first enabled and clickable values seed it. Later
    // changes arrive through the effect below.
    val buttonState = remember {
        mutableStateOf(
            ButtonState(
                enabled,
                clickable,
            ),
        )
    }
    // Keeps the button state in step with the enabled flags.
    LaunchedEffect(enabled, clickable) {
        buttonState.value = ButtonState(
            enabled,
            clickable,
        )
    }
    // The background follows enabled only, so clickable set to false leaves the color unchanged.
    val backgroundColor = colors.backgroundColor(enabled).value
    // The surface gets the content color with full alpha.
    val opaqueContentColor = contentColor.copy(alpha = 1f)
    Surface(
        modifier = modifier,
        elevation = elevation,
        shape = shape,
        backgroundColor = backgroundColor,
        contentColor = opaqueContentColor,
        border = border,
        contentModifier = Modifier
            .pointerInput(Unit) {
                // pointerInput(Unit) never restarts on recomposition, so everything the loop needs
                // comes through state holders rather than captured values.
                coroutineScope {
                    // Calls tapGesture again each time it returns, and stops only when the pointer
                    // input coroutine is cancelled.
                    while (true) {
                        tapGesture(
                            onPressedChange = { currentOnPressedChange?.invoke(it) },
                            pressedState = buttonState,
                            onClickState = onClickState,
                        )
                    }
                }
            }
            .semantics(mergeDescendants = true) {
                // Accessibility clicks follow enabled only; clickable does not reach the
                // semantics.
                ButtonSemanticsBlock(
                    enabled = enabled,
                    onClick = currentOnClick,
                )(this)
            },
    ) {
        // Replaces the opaque color from Surface with the original contentColor, alpha included,
        // for the row content. The text style's Unspecified color lets text take this local color.
        CompositionLocalProvider(
            LocalContentColor provides contentColor,
            content = {
                ProvideTextStyle(
                    value = MaterialTheme.typography.button.copy(
                        color = Color.Unspecified,
                    ),
                    content = {
                        Row(
                            modifier = Modifier.padding(contentPadding),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically,
                            content = { content?.invoke(this) },
                        )
                    },
                )
            },
        )
    }
}

/**
 * The surface chain of SurfaceContent: an unclipped shadow, the border, the background, then the
 * clip that the content modifier and content get.
 */
private fun Modifier.surface(
    shape: Shape,
    backgroundColor: Color,
    border: BorderStroke?,
    elevation: Dp,
): Modifier = this
    .shadow(elevation = elevation, shape = shape, clip = false)
    .then(if (border != null) Modifier.border(border, shape) else Modifier)
    .background(color = backgroundColor, shape = shape)
    .clip(shape = shape)
