/*
 * Draws a full-screen onSurface backdrop, shows content in a Popup centred at the top and shifted
 * down by verticalOffset pixels, and optionally draws header over the backdrop. The
 * ConfirmClickAction passed to invoke is both the popup's dismiss request and content's first
 * argument. The popup reports its height through onHeightComputed each time its size changes.
 * measuredHeight is a separate Dp value that the caller supplies.
 */
package com.brinetia.ui.view.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.brinetia.ui.style.ColorPalette.onSurface

class PopupDialogContent(
    val properties: DialogProperties,
    val verticalOffset: Int,
    val header: (@Composable (width: Dp, height: Dp) -> Unit)?,
    val width: Dp,
    val measuredHeight: Dp,
    val height: Dp,
    val onHeightComputed: (Int) -> Unit,
    val content: @Composable (action: ConfirmClickAction, width: Dp, height: Dp) -> Unit,
) {
    @Composable
    operator fun invoke(onDismissRequest: ConfirmClickAction) {
        // Copies the dismiss and platform-width flags from the dialog properties. Setting
        // focusable to true lets the popup receive back presses, which dismissOnBackPress relies
        // on.
        val popupProperties = PopupProperties(
            focusable = true,
            dismissOnClickOutside = properties.dismissOnClickOutside,
            dismissOnBackPress = properties.dismissOnBackPress,
            excludeFromSystemGesture = false,
            clippingEnabled = false,
            usePlatformDefaultWidth = properties.usePlatformDefaultWidth
        )

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(onSurface),
            contentAlignment = Alignment.TopStart
        ) {
            Popup(
                alignment = Alignment.TopCenter,
                offset = IntOffset(0, verticalOffset),
                onDismissRequest = onDismissRequest,
                properties = popupProperties
            ) {
                // The reported height is in pixels, not Dp.
                Box(Modifier.onSizeChanged { onHeightComputed(it.height) }) {
                    content(onDismissRequest, width, height)
                }
            }

            // The header sits top-centred, pushed down by the sum of the three sizes.
            header?.let {
                // With width 100.dp, measuredHeight 40.dp and height 60.dp, the header's top sits
                // 200.dp below the box's top.
                Box(Modifier.align(Alignment.TopCenter).padding(top = width + measuredHeight + height)) {
                    it(width, height)
                }
            }
        }
    }
}
