/*
 * Draws a two-layer press-down button: a bottom layer fixed at the foot of the available height,
 * and a top layer raised above it by an offset. The offset shrinks while either layer is pressed
 * and grows back on release. PressableButton owns the shared state (offset, press flag, loading
 * flag). It steps the offset through stepOffset one increment per effect run and reshapes the
 * bottom layer's top corners with bottomShape as the top layer descends. ButtonBottom and
 * ButtonTop each draw a ButtonBackground surface with a RawButton over it, and both use the same
 * press callback and click handler.
 */
package com.brinetia.ui.view.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.brinetia.ui.extension.gradientBackground
import com.brinetia.ui.extension.withShadow
import com.brinetia.ui.style.UiTheme
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun PressableButton(
    onClick: suspend () -> Unit,
    modifier: Modifier = Modifier,
    text: AnnotatedString = AnnotatedString(""),
    cornerRadius: Int = 20,
    heightOffset: Dp = 6.dp,
    buttonHeight: Dp = 1.5.dp,
    colors: PressableButtonColors = rememberPressableButtonColors(),
    borderStroke: BorderStroke? = null,
    enabled: Boolean = true,
    loading: Boolean? = null,
    blockInteraction: Boolean = false,
    values: PaddingValues = PaddingValues(
        horizontal = 24.dp
    ),
    scope: CoroutineScope = rememberCoroutineScope(),
    content: @Composable (Boolean) -> Unit = {
        Text(text = text, color = colors.buttonColors.contentColor(enabled).value)
    }
) {
    // Seeded once from loading. When loading is null, only onButtonClick drives this flag;
    // otherwise the effect below copies each new caller value into it.
    var isLoading by remember { mutableStateOf(loading ?: false) }

    // Runs the click handler, showing the loading state while it runs unless the caller controls it.
    val onButtonClick: () -> Unit = {
        scope.launch {
            // The flag is only touched when loading is null, so a value the caller supplied is
            // never overwritten around the call. While it is true, interactionBlocked stops clicks
            // on both layers.
            if (loading == null) isLoading = true
            onClick()
            if (loading == null) isLoading = false
        }
    }

    // Keyed on loading, so each new non-null value from the caller is mirrored. A change back to
    // null leaves the last value in place.
    LaunchedEffect(loading) {
        if (loading != null) isLoading = loading
    }

    // Height of the gap under the top layer. It starts at heightOffset (fully raised) and is
    // remembered without a key, so later changes to heightOffset do not reset it.
    var offset by remember { mutableStateOf(heightOffset) }
    var isPressed by remember { mutableStateOf(false) }

    // Moves the top layer one step towards its pressed or released position.
    LaunchedEffect(offset, isPressed) {
        // Writing offset changes one of this effect's keys, so the effect restarts and steps again
        // until stepOffset returns the same value. With the defaults 6.dp and 1.5.dp, a full press
        // runs 6, 4.5, 3, 1.5, 0.
        offset = stepOffset(isPressed, offset, heightOffset, buttonHeight)
    }

    BoxWithConstraints(modifier = modifier) {
        // Both layers get this height. When fully raised, the top layer plus its spacer fills
        // maxHeight; at offset zero it covers the bottom layer exactly.
        val topHeight = maxHeight - heightOffset
        val interactionBlocked = blockInteraction || isLoading
        val onPressedChange: (Boolean) -> Unit = { isPressed = it }

        // Composed first, so the top layer composed after it in the same box paints over it.
        ButtonBottom(
            scope = this@BoxWithConstraints,
            shape = bottomShape(offset, heightOffset, cornerRadius),
            height = topHeight,
            cornerRadius = cornerRadius,
            enabled = enabled,
            colors = colors,
            onPressedChange = onPressedChange,
            blockInteraction = interactionBlocked,
            onClick = onButtonClick
        )

        ButtonTop(
            scope = this@BoxWithConstraints,
            heightOffset = offset,
            buttonHeight = topHeight,
            borderStroke = borderStroke,
            cornerRadius = cornerRadius,
            enabled = enabled,
            colors = colors,
            blockInteraction = interactionBlocked,
            values = values,
            onPressedChange = onPressedChange,
            onClick = onButtonClick,
            content = content
        )
    }
}

@Composable
private fun ButtonBackground(
    modifier: Modifier = Modifier,
    height: Dp,
    cornerRadius: Int,
    backgroundColor: Color,
    shadowColor: Color?,
    elevation: Dp?,
) {
    val shape = RoundedCornerShape(cornerRadius)

    // A shadow is applied only when both a colour and an elevation are given. ButtonTop passes
    // null for both, so only the bottom layer can cast one.
    val shadow = if (shadowColor != null && elevation != null) {
        Modifier.shadow(
            elevation,
            shape,
            ambientColor = shadowColor,
            spotColor = shadowColor
        )
    } else Modifier

    Surface(
        modifier = modifier
            .fillMaxWidth()
            .height(height)
            .then(shadow),
        shape = shape,
        color = backgroundColor,
        content = {}
    )
}

@Composable
private fun ButtonBottom(
    scope: BoxScope,
    shape: RoundedCornerShape,
    height: Dp,
    cornerRadius: Int,
    enabled: Boolean,
    colors: PressableButtonColors,
    onPressedChange: (Boolean) -> Unit,
    blockInteraction: Boolean,
    onClick: () -> Unit
) = with(scope) {
    ButtonBackground(
        modifier = Modifier.align(Alignment.BottomCenter),
        height = height,
        cornerRadius = cornerRadius,
        backgroundColor = colors.elevatedButtonColors.backgroundColor(enabled).value,
        shadowColor = colors.selectShadowColor(enabled),
        elevation = colors.shadowElevation
    )

    // Clipped to the animated shape from bottomShape, while the background surface underneath
    // keeps the plain rounded shape.
    val modifier = Modifier
        .fillMaxWidth()
        .height(height)
        .align(Alignment.BottomCenter)
        .clip(shape)

    val isShadowEnabled = colors.isShadowEnabled() && enabled

    // The true flag selects the bottom layer's gradient; ButtonTop passes false for its own.
    RawButton(
        modifier = modifier
            .withShadow(isShadowEnabled)
            .gradientBackground(colors.selectGradientColors(enabled, true), colors.gradientAngle),
        shape = shape,
        colors = colors.elevatedButtonColors,
        enabled = enabled,
        clickable = !blockInteraction,
        onPressedChange = onPressedChange,
        onClick = onClick
    )
}

@Composable
private fun ButtonTop(
    scope: BoxScope,
    heightOffset: Dp,
    buttonHeight: Dp,
    borderStroke: BorderStroke?,
    cornerRadius: Int,
    enabled: Boolean,
    colors: PressableButtonColors,
    blockInteraction: Boolean,
    values: PaddingValues,
    onPressedChange: (Boolean) -> Unit,
    onClick: () -> Unit,
    content: @Composable (Boolean) -> Unit
) = with(scope) {
    // Provided as LocalContentColor around content, so composables inside the button inherit it.
    val contentColor by colors.buttonColors.contentColor(enabled)

    // Anchored at the bottom, this column stacks the button above a Spacer. The spacer's height is
    // how far the top layer sits above the bottom layer.
    Column(
        Modifier
            .align(Alignment.BottomCenter),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box {
            ButtonBackground(
                height = buttonHeight,
                cornerRadius = cornerRadius,
                backgroundColor = colors.buttonColors.backgroundColor(enabled).value,
                shadowColor = null,
                elevation = null
            )

            // The border is added before clipping, and only when a stroke is given.
            val modifierWithBorder = if (borderStroke != null) {
                Modifier.border(
                    borderStroke,
                    RoundedCornerShape(cornerRadius)
                )
            } else Modifier

            val modifier = Modifier
                .fillMaxWidth()
                .height(buttonHeight)
                .then(modifierWithBorder)
                .clip(RoundedCornerShape(cornerRadius))

            val isShadowEnabled = colors.isShadowEnabled() && enabled

            RawButton(
                modifier = modifier
                    .withShadow(isShadowEnabled)
                    .gradientBackground(colors.selectGradientColors(enabled, false), colors.gradientAngle),
                shape = RoundedCornerShape(cornerRadius),
                colors = colors.buttonColors,
                enabled = enabled,
                clickable = !blockInteraction,
                onPressedChange = onPressedChange,
                onClick = onClick,
                contentPadding = values
            ) {
                CompositionLocalProvider(LocalContentColor provides contentColor) {
                    // Content receives the blocked flag, which is true while loading or when
                    // blockInteraction is set.
                    content(blockInteraction)
                }
            }
        }

        // Shrinks to zero as offset is stepped down, lowering the top layer onto the bottom one.
        Spacer(Modifier.height(heightOffset))
    }
}

// Rounds the top corners of the bottom layer less the further the top layer is raised above it.
private fun bottomShape(offset: Dp, heightOffset: Dp, cornerRadius: Int): RoundedCornerShape {
    // cornerRadius is used as a percentage. With cornerRadius 20 and heightOffset 6.dp: offset 6
    // gives 20 - 40 = -20, clamped to 0; offset 3 gives 0; offset 1.5 gives 10; offset 0 gives 20,
    // matching the top layer once it rests on the bottom one.
    val topPercent = cornerRadius - (offset / (heightOffset / 2) * cornerRadius).toInt()
    // Only the two top corners are clamped to 0..100; the bottom corners always use cornerRadius.
    return RoundedCornerShape(
        topPercent.coerceIn(0, 100),
        topPercent.coerceIn(0, 100),
        cornerRadius,
        cornerRadius
    )
}

// Lowers the offset towards zero while pressed and raises it back to the maximum when released.
private fun stepOffset(pressed: Boolean, offset: Dp, maxOffset: Dp, step: Dp): Dp {
    var result = offset
    // Clamping keeps the result within 0..maxOffset even when step does not divide the range; for
    // example, offset 5 with step 2 while pressed gives 3, then 1, then 0. An offset already at
    // its target is returned unchanged, which ends the effect chain.
    if (pressed && offset.value > 0f) {
        result = (offset.value - step.value).coerceAtLeast(0f).dp
    } else if (!pressed && offset.value < maxOffset.value) {
        result = (offset.value + step.value).coerceAtMost(maxOffset.value).dp
    }
    return result
}

@Preview(device = "id:pixel", name = "pixel", showBackground = true)
@Composable
private fun PreviewPressableButton(
    items: ImmutableList<Boolean>
) {
    // Destructuring reads the first four booleans in order, so a list with fewer than four
    // elements throws.
    val (enabled, pressed, disable, background) = items

    // With background set, pressed selects magenta and yellow and not pressed selects grays.
    // Without background, the gradient list is empty.
    val listBackground = if (background && pressed) {
        listOf(Color.Magenta, Color.Yellow)
    } else if (background && !pressed) {
        listOf(Color.DarkGray, Color.Gray)
    } else emptyList()

    val overlay = if (disable) Color.Magenta else null

    UiTheme(enabled) {
        // pressed is passed as loading, so the preview shows the caller-controlled loading state
        // rather than the press animation.
        PressableButton(
            onClick = {},
            colors = rememberPressableButtonColors(
                gradientColors = listBackground.toPersistentList(),
                disabledGradientColors = persistentListOf(),
                shadowColor = overlay,
                shadowElevation = null
            ),
            loading = pressed
        )
    }
}
