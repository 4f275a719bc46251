package com.brinetia.ui.view.animated

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.semantics

/**
 * Animated Composable for Shrinking the visible UI and responding to clicks.
 */
@Composable
fun Shrinker(
    modifier: Modifier = Modifier,
    pressedScale: Float = 0.97f,
    animationSpec: AnimationSpec<Float> = spring(),
    indication: Indication? = LocalIndication.current,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    // Create a MutableInteractionSource for handling interactions
    val interactionSource = remember { MutableInteractionSource() }

    // Animate the scale of the UI based on whether it is pressed
    val isPressed = interactionSource.collectIsPressedAsState().value
    // While pressed the content scales to `pressedScale`, otherwise back to full size. With the
    // default 0.97 it shrinks to 97%, about 3% smaller on each axis.
    val scale = if (isPressed) pressedScale else 1f
    // Each change of the press state retargets the animation from its current value, so a quick
    // press and release does not jump.
    val animatedScale: Float by animateFloatAsState(
        targetValue = scale,
        animationSpec = animationSpec,
    )

    // Pointer input handler, remembered per interaction source and click callback
    val tapLambda = remember(key1 = interactionSource, key2 = onClick) {
        // Rebuilt when the interaction source or onClick changes. Press events from this handler
        // are what drive isPressed and the indication above.
        TapDetectionLambda(
            interactionSource = interactionSource,
            onTap = onClick
        )
    }

    // Create a Modifier for handling the animation and clickable interaction
    val animatedModifier = Modifier
        .graphicsLayer(scaleX = animatedScale, scaleY = animatedScale) // Apply scale animation
        .then(modifier) // Apply optional custom Modifier
        .indication(
            interactionSource = interactionSource,
            indication = indication
        ) // Apply the press indication
        .pointerInput(key1 = tapLambda, block = tapLambda)


    // graphicsLayer sits first in the chain, so the caller's modifier and the indication scale
    // along with the content. mergeDescendants folds the children into one accessibility node.
    val semanticsModifier = animatedModifier.semantics(
        mergeDescendants = true,
        properties = remember(key1 = onClick) { ButtonSemanticsSetter(onClick = onClick) }
    )

    // Composable UI that represents the button
    Box(modifier = semanticsModifier, contentAlignment = Alignment.TopStart) {
        content()
    }
}
