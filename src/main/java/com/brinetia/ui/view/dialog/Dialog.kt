/*
 * Builds two dialog composables on one private helper that owns the dialog's show flag.
 * BrinetiaDialog and PopupDialog each adapt their callbacks and content and pass them to
 * DialogVisibility. That helper keeps a showDialog state, runs the positive callback once when it
 * first composes, and draws the header only while the flag is set. It hands content a
 * ConfirmClickAction that carries the same flag and the callbacks. PopupDialog also keeps a
 * reported pixel height in state, which setIntState updates and which is turned into Dp on the
 * next recomposition.
 */
package com.brinetia.ui.view.dialog

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

@Composable
fun BrinetiaDialog(
    type: String,
    visible: Boolean = false,
    properties: DialogProperties = DialogProperties(),
    onDismiss: () -> Unit = {},
    onPositive: (Context) -> Unit = remember(type) { NoOpPositiveCallback(type) },
    onNegative: (Context) -> Unit = remember(type) { NoOpNegativeCallback(type) },
    header: (@Composable (DismissStateAction) -> Unit)? = null,
    content: @Composable (ConfirmClickAction)-> Unit
) {
    DialogVisibility(
        visible = visible,
        onDismiss = onDismiss,
        onPositive = onPositive,
        onNegative = onNegative,
        header = header,
        content = { DialogWrapperContent(properties, content)(it) },
    )
}

@Composable
fun PopupDialog(
    type: String,
    visible: Boolean = false,
    properties: DialogProperties = DialogProperties(),
    onDismiss: (Context) -> Unit = remember(type) { NoOpDismissCallback(type) },
    onCancel: (Context) -> Unit = remember(type) { NoOpCancelCallback(type) },
    width: Dp = 20.dp,
    height: Dp = 20.dp,
    header: (@Composable (
        width: Dp,
        height: Dp
    ) -> Unit)? = null,
    overlay: (@Composable (DismissStateAction) -> Unit)? = null,
    content: @Composable (
        action: ConfirmClickAction,
        width: Dp,
        height: Dp
    ) -> Unit,
) {
    // Holds the content's reported height in pixels; it starts at 0, so measuredHeight is 0.dp
    // until the first report.
    val heightIntState = remember { mutableStateOf(0) }
    val density = LocalDensity.current
    // For example, 105 px at density 2.625 gives 40.dp.
    val heightComputed = with(density) {
        heightIntState.value.toDp()
    }
    // the height is converted to whole pixels
    val verticalOffset = with(density) {
        // toInt truncates, so 20.dp at density 2.625 is 52.5f, which becomes 52.
        height
            .toPx()
            .toInt()
    }

    // The overlay fills the header slot, onDismiss fills the positive slot and onCancel fills the
    // negative slot.
    DialogVisibility(
        header = overlay,
        visible = visible,
        onPositive = onDismiss,
        onNegative = onCancel,
        content = { PopupDialogContent(
            properties = properties,
            verticalOffset = verticalOffset,
            header = header,
            width = width,
            measuredHeight = heightComputed,
            height = height,
            onHeightComputed = {
                setIntState(heightIntState, it)
            },
            content = content,
        )(it) },
    )
}

@Composable
private fun DialogVisibility(
    visible: Boolean = true,
    onDismiss: () -> Unit = {},
    onPositive: (Context) -> Unit,
    onNegative: (Context) -> Unit,
    header: (@Composable (DismissStateAction) -> Unit)? = null,
    content: @Composable (ConfirmClickAction)-> Unit
) {
    val context = LocalContext.current
    val showDialog = remember { mutableStateOf(false) }

    // Because the key is a constant, the effect starts once on entering composition and is not
    // restarted on recomposition.
    LaunchedEffect(true) {
        onPositive(context)
    }

    // showDialog starts false, so the header stays hidden until the shared state is set to true.
    if(showDialog.value && header != null) {
        header(
            remember(showDialog) {
                DismissStateAction(
                    visibleState = showDialog,
                )
            },
        )
    }

    // The header action and the content action share one showDialog state, and onNegative is
    // passed on as onAccept.
    content(
        ConfirmClickAction(
            manageState = visible,
            onAccept = onNegative,
            context = context,
            onDismiss = onDismiss,
            visibleState = showDialog
        )
    )
}

/**
 * Writing the value updates the state, so composables that read heightIntState recompose with the
 * new height.
 */
private fun setIntState(
    intState: MutableState<Int>,
    value: Int,
) {
    intState.value = value
}
