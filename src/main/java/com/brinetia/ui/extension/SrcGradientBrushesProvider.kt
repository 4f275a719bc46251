/*
 * Builds one white-to-black radial gradient layer for a given size, centered on the midpoint of
 * the top edge and drawn with Src blending, which replaces the pixels beneath it.
 */
package com.brinetia.ui.extension

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import com.brinetia.ui.extension.GradientSpec.RadialGradient

internal object SrcGradientBrushesProvider : (Size) -> List<GradientSpec> {
    /**
     * For a 200x100 size, the center is (100,0), scaleX is 100 × 0.85 = 85, and scaleY is 4.
     */
    override fun invoke(size: Size): List<GradientSpec> =
        listOf(
            RadialGradient(
                blendMode = BlendMode.Src,
                colors = listOf(Color.White, Color.Black),
                offset = size.toRect().topCenter,
                scaleX = size.height * 0.85f,
                scaleY = 4f,
            ),
        )
}
