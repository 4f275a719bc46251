/*
 * Fills a button row with either a progress spinner or the caller's content. The choice depends on
 * loading, which is fixed when the object is constructed.
 */
package com.brinetia.ui.view.button

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal class ButtonTopContent(
    private val loading: Boolean,
    private val content: @Composable RowScope.() -> Unit,
    private val progressColorState: State<Color>,
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun RowScope.invoke() {
        // While loading is true, the content is not composed at all, so none of it appears or
        // runs.
        if (loading) {
            // A 24 dp spinner with a 3 dp stroke, its color read from progressColorState.
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = getColorValue(progressColorState),
                strokeWidth = 3.dp,
            )
        } else {
            // content is an extension on RowScope, so it runs in the same row that this lambda
            // receives.
            content()
        }
    }
}
