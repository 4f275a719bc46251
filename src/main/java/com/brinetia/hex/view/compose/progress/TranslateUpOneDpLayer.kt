/*
 * A graphics layer block that shifts content up by one dp, converted to pixels with the layer's
 * own density.
 */
package com.brinetia.hex.view.compose.progress

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.dp

internal object TranslateUpOneDpLayer : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        // At density 3, translationY becomes -3f.
        layer.translationY = -with(layer) { 1.dp.toPx() }
    }
}
