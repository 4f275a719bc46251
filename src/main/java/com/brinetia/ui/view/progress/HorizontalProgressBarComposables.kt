/*
 * Holds an empty composable used as this progress bar's preview.
 */
package com.brinetia.ui.view.progress

import androidx.compose.runtime.Composable

object HorizontalProgressBarComposables {

    val previewComposable = @Composable {}
}
