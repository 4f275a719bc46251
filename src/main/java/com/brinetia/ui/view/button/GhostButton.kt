/*
 * Provides two text-style "ghost" buttons built on Material's TextButton, plus previews for each.
 * Each button makes TextButton colors with its own content color, either the theme primary or the
 * theme's disabled text color. It resolves the content color for the current enabled flag and
 * passes it, with the text and style, to a text composable that runs inside TextButton's content
 * row. The previews render fixed surfaces from GhostButtonSingletons inside UiTheme.
 */
package com.brinetia.ui.view.button

import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import com.brinetia.ui.style.UiTheme
import com.brinetia.ui.style.getTextDisabled

/**
 * A ghost button ([TextButton]) which uses the primary color when enabled
 */
@Composable
fun GhostPositiveButton(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    style: TextStyle = MaterialTheme.typography.button,
    onClick: () -> Unit
) {
	// Only the enabled content color is overridden; the disabled colors keep the ButtonDefaults
	// values.
	val colors = ButtonDefaults.textButtonColors(
		contentColor = MaterialTheme.colors.primary
	)
	// The State<Color> is resolved once here from the enabled flag and passed to the text
	// composable, so the label follows the same enabled/disabled color as the button.
	val contentColor = colors.contentColor(enabled)

	TextButton(
		onClick,
		modifier = modifier,
		enabled = enabled,
		colors = colors
	) {
		// The result of GhostPositiveButtonText is invoked with the RowScope receiver of
		// TextButton's content lambda.
		GhostPositiveButtonText(text, style, contentColor)(this)
	}
}

/**
 * A ghost button ([TextButton]) which uses the disabled color when enabled
 */
@Composable
fun GhostNegativeButton(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    style: TextStyle = MaterialTheme.typography.button,
    onClick: () -> Unit
) {
	// The disabled text color is the content color even while the button is enabled.
	val colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colors.getTextDisabled())
	val contentColor = colors.contentColor(enabled)

	TextButton(
		onClick,
		modifier = modifier,
		enabled = enabled,
		colors =colors
	) {
		GhostNegativeButtonText(text, style, contentColor)(this)
	}
}
/**
 * Both extensions return the state's current value and differ only in name.
 */
internal fun State<Color>.readPositiveColor(): Color {
	return value
}

internal fun State<Color>.readNegativeColor(): Color {
	return value
}

/**
 * Each preview passes a prebuilt surface from GhostButtonSingletons as UiTheme content.
 */
@Composable
@Preview
fun GhostPositiveButtonPreview() = UiTheme(content = GhostButtonSingletons.acceptSurface)

@Composable
@Preview
fun DisabledGhostPositiveButtonPreview() = UiTheme(content = GhostButtonSingletons.acceptGhostSurface)

@Composable
@Preview
fun GhostNegativeButtonPreview() = UiTheme(content = GhostButtonSingletons.declineSurface)

@Composable
@Preview
fun DisabledGhostNegativeButtonPreview() = UiTheme(content = GhostButtonSingletons.declineGhostSurface)
