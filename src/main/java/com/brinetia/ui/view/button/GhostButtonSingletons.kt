/*
 * Holds ready-made composable lambdas for positive and negative ghost buttons with fixed Accept
 * and Decline text, each paired with a Surface lambda that draws it on the theme background. Each
 * Surface val passes the button val declared just above it as its content. The second pair of each
 * kind passes enabled = false.
 */
package com.brinetia.ui.view.button

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

internal object GhostButtonSingletons {

    val acceptLabel = @Composable {
        GhostPositiveButton(
            text = AnnotatedString("Accept"),
            onClick = NO_OP_CLICK,
        )
    }

    val acceptSurface = @Composable {
        // The colour is read from MaterialTheme at composition, so it follows whatever theme
        // encloses the caller.
        Surface(
            color = MaterialTheme.colors.background,
            content = GhostButtonSingletons.acceptLabel,
        )
    }

    val acceptGhostButton = @Composable {
        GhostPositiveButton(
            text = AnnotatedString("Accept"),
            enabled = false,
            onClick = {},
        )
    }

    val acceptGhostSurface = @Composable {
        Surface(
            color = MaterialTheme.colors.background,
            content = GhostButtonSingletons.acceptGhostButton,
        )
    }

    val declineLabel = @Composable {
        GhostNegativeButton(
            text = AnnotatedString("Decline"),
            onClick = NoOpLambda,
        )
    }

    val declineSurface = @Composable {
        Surface(
            color = MaterialTheme.colors.background,
            content = GhostButtonSingletons.declineLabel,
        )
    }

    /**
     * Same text as declineLabel, but disabled, so it shows the inactive state of the negative
     * button.
     */
    val declineGhostButton = @Composable {
        GhostNegativeButton(
            text = AnnotatedString("Decline"),
            enabled = false,
            onClick = NoOpLambdaUnit,
        )
    }

    val declineGhostSurface = @Composable {
        Surface(
            color = MaterialTheme.colors.background,
            content = GhostButtonSingletons.declineGhostButton,
        )
    }
}
