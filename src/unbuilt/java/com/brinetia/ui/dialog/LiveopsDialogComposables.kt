/*
 * Three preview composables that call showLiveopsDialog with the same title and two-line body but
 * different button setups. Each passes its own named no-op objects as the confirm, cancel and
 * neutral callbacks, so none of those callbacks does anything when triggered.
 */
package com.brinetia.ui.dialog

import androidx.compose.runtime.Composable

object LiveopsDialogComposables {

    /**
     * Sets every text argument it passes, including neutralText and extraText, with none left
     * null.
     */
    val previewWithButtons = @Composable {
        showLiveopsDialog(
            title = "Preview dialog yay!",
            body = "This is a test dialog. I need to see how this will look with multiple lines, " +
                "so I'll add some more text to this preview, just like this.",
            confirmText = "Got it",
            cancelText = "No got it",
            onConfirm = PreviewWithButtonsOnConfirm,
            onCancel = PreviewWithButtonsOnCancel,
            onNeutral = PreviewWithButtonsOnNeutral,
            neutralText = "Not available in preview as well :(",
            extraText = "Not available in preview :(",
        )
    }

    /**
     * Same as previewWithButtons except neutralText and extraText are null; onNeutral is still
     * passed.
     */
    val previewWithNullButtons = @Composable {
        showLiveopsDialog(
            title = "Preview dialog yay!",
            body = "This is a test dialog. I need to see how this will look with multiple lines, " +
                "so I'll add some more text to this preview, just like this.",
            confirmText = "Got it",
            cancelText = "No got it",
            onConfirm = PreviewWithNullButtonsOnConfirm,
            onCancel = PreviewWithNullButtonsOnCancel,
            onNeutral = PreviewWithNullButtonsOnNeutral,
            neutralText = null,
            extraText = null,
        )
    }

    /**
     * Only confirmText is set, as "OK"; cancelText, neutralText and extraText are null while all
     * three callbacks remain.
     */
    val previewWithOkButton = @Composable {
        showLiveopsDialog(
            title = "Preview dialog yay!",
            body = "This is a test dialog. I need to see how this will look with multiple lines, " +
                "so I'll add some more text to this preview, just like this.",
            confirmText = "OK",
            cancelText = null,
            onConfirm = PreviewWithOkButtonOnConfirm,
            onCancel = PreviewWithOkButtonOnCancel,
            onNeutral = PreviewWithOkButtonOnNeutral,
            neutralText = null,
            extraText = null,
        )
    }
}
