/*
 * Draws a back-arrow icon that calls onBackPressed when tapped, tinted with the theme's
 * onBackground color and showing an unbounded ripple, plus a themed preview. Because clickable
 * comes before padding and size, the tappable area takes in the 16dp padding on every side of the
 * 20dp icon: 16 + 20 + 16 gives a 52dp square.
 */
package com.brinetia.ui.view.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brinetia.hex.R
import com.brinetia.ui.style.UiTheme

@Composable
fun BackButton(
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit
) {
    val icon = painterResource(id = R.drawable.ui_icon_back_arrow)
    // remember keeps one interaction source across recompositions, so the ripple's press state is
    // not lost when the button recomposes.
    val interactionSource = remember { MutableInteractionSource() }
    // unbounded ripple
    val ripple = ripple(bounded = false)
    // SrcIn tinting keeps the drawable's alpha shape and replaces its colors with the theme color.
    Image(
        painter = icon,
        contentDescription = null,
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = ripple,
                onClick = { onBackPressed() }
            )
            .padding(horizontal = 16.dp, vertical = 16.dp)
            .size(20.dp),
        colorFilter = ColorFilter.tint(
            color = MaterialTheme.colors.onBackground,
            blendMode = BlendMode.SrcIn
        )
    )
}

@Preview(showBackground = true)
@Composable
fun BackButtonPreview() {
    UiTheme {
        // The preview passes a no-op callback, so taps do nothing there.
        BackButton(onBackPressed = {})
    }
}
