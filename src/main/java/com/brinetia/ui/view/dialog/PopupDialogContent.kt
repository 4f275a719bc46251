package com.brinetia.ui.view.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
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
    val offset: Int,
    val anchor: (@Composable() BoxScope.(Modifier) -> Unit)?,
    val paddingTop: Float,
    val paddingStart: Float,
    val paddingEnd: Float,
    val flags: Int,
    val content: @Composable() BoxScope.(Modifier, () -> Unit) -> Unit,
    val anchorHeightState: MutableState<Int>,
) {
    @Composable
    operator fun invoke(onDismissRequest: () -> Unit) {
        // Focusable so the popup receives back presses and outside clicks. Both dismiss settings
        // and the default width come from the dialog properties. With clipping off, the popup can
        // extend past the window edges.
        val popupProperties = PopupProperties(
            focusable = true,
            dismissOnClickOutside = properties.dismissOnClickOutside,
            dismissOnBackPress = properties.dismissOnBackPress,
            excludeFromSystemGesture = false,
            clippingEnabled = false,
            usePlatformDefaultWidth = properties.usePlatformDefaultWidth
        )

        // A full-size box with the onSurface background covers the area behind the popup.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(onSurface),
            contentAlignment = Alignment.TopStart
        ) {
            // The offset moves the popup down from the top centre in pixels, so 40 places it 40 px
            // below the top.
            Popup(
                alignment = Alignment.TopCenter,
                offset = IntOffset(0, offset),
                onDismissRequest = onDismissRequest,
                properties = popupProperties
            ) {
                content(
                    Modifier.onSizeChanged {
                        anchorHeightState.value = it.height
                    }, onDismissRequest
                )
            }

            // The anchor sits top-centred, pushed down by the sum of the three padding values.
            anchor?.invoke(
                this,
                Modifier
                    .align(Alignment.TopCenter)
                    .padding(
                        top = Dp(paddingTop + paddingStart + paddingEnd)
                    )
            )
        }
    }
}
