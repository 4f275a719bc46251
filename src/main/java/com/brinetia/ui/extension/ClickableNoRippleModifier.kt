/*
 * Adds a Modifier.clickable overload that handles taps with no indication; composed runs the
 * private wrapper once per call site, so each call site gets its own remembered interaction
 * source.
 */
package com.brinetia.ui.extension

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

private class ClickableNoRippleModifier(
    private val enabled: Boolean,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val interactionSource = remember(::MutableInteractionSource)
        // The null argument is the indication, and passing null is what removes the ripple.
        return modifier.clickable(interactionSource, null, enabled, onClick = onClick)
    }
}

/**
 * Click with no ripple, for taps that should not show feedback (the dialog scrim, close icons).
 */
fun Modifier.clickable(onClick: () -> Unit, enabled: Boolean = true): Modifier =
    composed { ClickableNoRippleModifier(enabled, onClick)(this) }
