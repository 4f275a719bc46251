/*
 * Draws an annotated string with Compose Text and, when autoscaling is on, shrinks the font until
 * the laid-out text fits its bounds. Two remembered states work together: a scale factor that
 * multiplies the style's font size, and a flag that keeps the text undrawn while the scale is
 * still changing. Each layout pass reports overflow, and the callback lowers the scale. That
 * triggers recomposition with a smaller font, and the cycle repeats until a pass fits and drawing
 * is turned on.
 */
package com.brinetia.ui.view.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf
import androidx.compose.foundation.text.InlineTextContent

@Composable
fun AutoscaleText(
    text: AnnotatedString,
    style: TextStyle,
    modifier: Modifier = Modifier,
    autoscale: Boolean = true,
    color: Color = Color.Unspecified,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    inlineContent: ImmutableMap<String, InlineTextContent> = persistentMapOf(),
) {

    // Stays false until a layout pass reports no overflow, so oversized text from earlier passes
    // is never drawn.
    var visible by remember {
        mutableStateOf(false)
    }

    // Scale starts at 1 and is always applied to the original style's font size, so each new value
    // is the total factor.
    var scale by remember {
        mutableStateOf(1f)
    }

    // Previews and disabled autoscale draw plain Text with the caller's overflow and an unscaled
    // style.
    if (LocalInspectionMode.current || !autoscale) {
        Text(
            text = text,
            modifier = modifier,
            color = color,
            fontWeight = fontWeight,
            textAlign = textAlign,
            overflow = overflow,
            maxLines = maxLines,
            inlineContent = inlineContent,
            style = style
        )
    } else {
        // Overflow is forced to Visible so the full content size can be measured. Example: box
        // height 100 and content height 125 give scale 1 × 0.8, so a 20sp font becomes 16sp.
        Text(
            text = text,
            modifier = modifier.drawWithContent {
                // Skipping drawContent hides the text but keeps its layout and size.
                if (visible) drawContent()
            },
            color = color,
            fontWeight = fontWeight,
            textAlign = textAlign,
            overflow = TextOverflow.Visible,
            maxLines = maxLines,
            inlineContent = inlineContent,
            onTextLayout = {
                if (it.didOverflowHeight) {
                    // scale based on the height
                    scale = scale * (it.size.height / it.multiParagraph.height)
                } else if (it.didOverflowWidth) {
                    // scale based on the width
                    scale = scale * (it.size.width / it.multiParagraph.width)
                } else visible = true
            },
            style = style.copy(fontSize = style.fontSize * scale)
        )
    }

}
