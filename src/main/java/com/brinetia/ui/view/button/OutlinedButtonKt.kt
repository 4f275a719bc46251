/*
 * Wraps the Material outlined button with theme-derived defaults and shows it in a preview with a
 * click-toggled loading spinner. OutlinedButton only fills in a border and colors and passes
 * everything else through. The preview keeps a label and a flag in remembered state that the click
 * handler changes, and the content lambda reads them to decide what to draw.
 */
package com.brinetia.ui.view.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton as MaterialOutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.brinetia.ui.R
import com.brinetia.ui.style.UiTheme
import com.brinetia.ui.style.getTextDisabled
import com.brinetia.ui.style.getTextTertiary

/**
 * Defaults read MaterialTheme at call time: the border uses the theme's tertiary text color, and
 * content uses its disabled text color over the theme background. Callers override either one by
 * passing their own value.
 */
@Composable
fun OutlinedButton(
    modifier: Modifier = Modifier,
    borderStroke: BorderStroke =
        BorderStroke(ButtonDefaults.OutlinedBorderSize, MaterialTheme.colors.getTextTertiary()),
    colors: ButtonColors = ButtonDefaults.outlinedButtonColors(
        backgroundColor = MaterialTheme.colors.background,
        contentColor = MaterialTheme.colors.getTextDisabled()
    ),
    onClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
) {
    // Parameters map one to one; enabled state, shape and elevation stay at Material's own
    // defaults.
    MaterialOutlinedButton(
        onClick = onClick,
        modifier = modifier,
        border = borderStroke,
        colors = colors,
        content = content
    )
}

@Preview
@Composable
fun OutlinedButtonPreview() {
    UiTheme(false) {
        Row(
            modifier = Modifier
                .height(48.dp)
                .fillMaxSize(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Both values survive recomposition, and nothing ever sets the label back to its first
            // value.
            var text by remember { mutableStateOf("Outlined!") }
            var enabled by remember { mutableStateOf(false) }
            // Each click sets the label and flips enabled. The first click shows "Loading..." with
            // the spinner; the second hides the spinner but the label stays "Loading...".
            OutlinedButton(onClick = {
                text = "Loading..."
                enabled = !enabled
            }) {
                Text(text, modifier = Modifier.padding(start = 15.dp))
                if (enabled) {
                    Spacer(modifier = Modifier.width(15.dp))

                    // The spinner and the image share one 24dp box. zIndex 1 draws the spinner
                    // above the image, which is 20dp high, fills the box width and is shifted 6dp
                    // to the left.
                    Box(modifier = Modifier.size(24.dp), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .fillMaxSize()
                                .zIndex(1f),
                            strokeWidth = 2.dp,
                            color = MaterialTheme.colors.primary
                        )
                        Image(
                            painter = painterResource(id = R.drawable.ic_mistiq),
                            contentDescription = "mistiq background",
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(20.dp)
                                .offset(x = (-6).dp)
                        )
                    }
                }

            }
        }
    }
}
