/*
 * Holds a preview composable that draws a DottedProgressBar at 28% progress, 212 by 8 dp.
 */
package com.brinetia.ui.view.progress

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

object DottedProgressBarComposables {

    val previewComposable = @Composable {
        DottedProgressBar(
            progress = 0.28f,
            width = 212.dp,
            height = 8.dp
        )
    }
}
