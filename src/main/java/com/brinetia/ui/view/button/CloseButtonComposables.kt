/*
 * Holds a reusable composable lambda that draws a 24 dp close button.
 */
package com.brinetia.ui.view.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

internal object CloseButtonComposables {
	val closeButtonContent: @Composable () -> Unit = @Composable {
		CloseButton(24.dp, onClick = NO_OP_CALLBACK)

	}
}
