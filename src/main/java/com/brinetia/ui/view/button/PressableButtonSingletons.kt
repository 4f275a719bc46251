/*
 * Exposes one shared composable object through pressableButtonLambda. Its body emits nothing, and
 * every read of the property returns that same instance.
 */
package com.brinetia.ui.view.button

import androidx.compose.runtime.Composable

internal object PressableButtonSingletons {
    private object PressableButtonPreview : @Composable () -> Unit {
        @Composable
        override fun invoke() {
        }
    }

    val pressableButtonLambda: @Composable () -> Unit = PressableButtonPreview
}
