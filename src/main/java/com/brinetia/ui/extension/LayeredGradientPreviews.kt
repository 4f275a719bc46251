/*
 * Compose previews that try cachedBrushDrawBlock with different brush sources: a two-layer
 * gradient array behind text, and two providers on fixed-size boxes.
 */
package com.brinetia.ui.extension

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ui.util.ColorBlender

/* Internal Composables */
@Preview
@Composable
internal fun PreviewLayeredGradient() {
    // The linear layer puts cyan at stop 0 and blue at stop 0.7, each passed through
    // ColorBlender.blendWithBlack with 0.2. The radial layer spreads blue to cyan, and the two
    // layers use different blend modes.
    val gradients = arrayOf<GradientSpec>(
        GradientSpec.LinearGradient(BlendMode.DstOver,
            listOf(
                0.0f to ColorBlender.blendWithBlack(Color.Cyan, 0.2f),
                0.7f to ColorBlender.blendWithBlack(Color.Blue, 0.2f),
            )
        ),
        GradientSpec.RadialGradient(BlendMode.SrcIn,
            listOf(
                Color.Blue,
                Color.Cyan
            )
        ),
    )

    // The gradient array is handed to the modifier through BrushArrayToListLambda.
    Text("Hello, I'm a layered gradient",
        Modifier
            .cachedBrushDrawBlock(BrushArrayToListLambda(gradients))
            .padding(10.dp),
        fontWeight = FontWeight.ExtraBold,
    )
}

@Preview
@Composable
internal fun PreviewMultipleLayeredGradients() {
    Box(Modifier.size(100.dp).cachedBrushDrawBlock(GradientBrushesProvider))
}

@Preview
@Composable
internal fun PreviewOvalRadialGradient() {
    Box(Modifier.size(205.dp, 36.dp).cachedBrushDrawBlock(SrcGradientBrushesProvider, false))
}
