/*
 * Holds a sample Callout with placeholder text and a warning icon, used by the preview in
 * Callout.kt.
 */
package com.brinetia.ui.view.alert

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import com.brinetia.hex.R

internal object CalloutSingletons {
    /**
     * painterResource only runs when the lambda is invoked inside composition.
     */
    @Stable
    internal val calloutPreviewLambda: @Composable () -> Unit = {
        Callout(
            description = AnnotatedString("Some description"),
            icon = painterResource(R.drawable.ui_icon_warning)
        )
    }
}
