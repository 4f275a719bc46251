/*
 * Composable lambda that shows a BackButton with a do-nothing back action.
 */
package com.brinetia.ui.view.button

import androidx.compose.runtime.Composable

internal val BackButtonPreviewLambda: @Composable () -> Unit = {
    BackButton(onBackPressed = NO_OP_ACTION)
}
