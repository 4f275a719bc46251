/*
 * Shows a dialog that stays hidden until its optional header image and title icon have both
 * loaded, then draws them with title, body and buttons. LiveopsDialog builds Coil requests for the
 * two URLs and checks each painter's state through isImageReady. Once both checks pass,
 * LiveopsDialogContent stacks the header, the title row, the HTML-annotated body and the button
 * row inside a clipped column. A URL that is null or empty counts as not requested, so it never
 * delays the dialog.
 */
package com.brinetia.ui.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.brinetia.ui.text.getAnnotatedTextFromHtml
import com.brinetia.ui.text.toTextSource
import com.brinetia.ui.view.button.PressableButton
import com.brinetia.ui.view.text.h4Text
import com.brinetia.ui.view.button.GhostNegativeButton
import com.brinetia.ui.style.UiTheme

@Composable
fun LiveopsDialog(
    title: String,
    body: String,
    positiveText: String,
    extraText: String?,
    onDismiss: () -> Unit,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
    iconUrl: String? = null,
    headerUrl: String? = null
) {
    val showImage = !headerUrl.isNullOrEmpty()
    val showIcon = !iconUrl.isNullOrEmpty()
    // With a header, only the bottom corners are rounded (16dp) and the top stays square; without
    // one, all four corners are rounded.
    val shape = when (showImage) {
        true -> RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp)
        else -> RoundedCornerShape(16.dp)
    }

    val context = LocalContext.current
    // Size.ORIGINAL makes Coil decode at the image's own size rather than the layout size; data
    // may be null here when no URL was given.
    val imageRequest = ImageRequest.Builder(context).data(headerUrl).size(coil.size.Size.ORIGINAL).build()
    val iconRequest = ImageRequest.Builder(context).data(iconUrl).size(coil.size.Size.ORIGINAL).build()

    val headerPainter = rememberAsyncImagePainter(imageRequest)
    val iconPainter = rememberAsyncImagePainter(iconRequest)

    // The dialog is shown only once every requested image has loaded.
    if (isImageReady(showImage, headerPainter) && isImageReady(showIcon, iconPainter)) {
        LiveopsDialogContent(
            title, body, positiveText, extraText, onDismiss, onPositiveClick, onNegativeClick,
            showImage, headerPainter, shape, iconPainter,
        )
    }
}

/**
 * True when the image was not requested, or was requested and its painter reached Success.
 * Example: showImage=true with state Loading gives false; showImage=false gives true whatever the
 * state.
 */
fun isImageReady(showImage: Boolean, painter: AsyncImagePainter) =
    (showImage && painter.state is AsyncImagePainter.State.Success) || !showImage

@Composable
private fun LiveopsDialogContent(
    title: String,
    body: String,
    confirmText: String,
    extraText: String?,
    onDismiss: () -> Unit,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit,
    showImage: Boolean,
    headerPainter: AsyncImagePainter,
    shape: Shape,
    iconPainter: AsyncImagePainter
) {
    // onDismiss runs when the platform dialog asks to close, such as a back press or a tap
    // outside.
    Dialog(onDismissRequest = onDismiss) {
        // The clip applies the shape chosen in LiveopsDialog to the header and everything below
        // it.
        Column(Modifier.clip(shape)) {
            if (showImage) LiveopsDialogHeaderImage(headerPainter)
            LiveopsDialogTitle(title, iconPainter)
            h4Text(body.toTextSource().getAnnotatedTextFromHtml())
            LiveopsDialogButtons(confirmText, onPositiveClick, onNegativeClick, extraText)
        }
    }
}

@Composable
internal fun LiveopsDialogTitle(title: String, iconPainter: AsyncImagePainter) {
    Row(Modifier.padding(horizontal = 24.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
        // The icon's state is checked again here, so a missing or unloaded icon leaves just the
        // title text.
        if (iconPainter.state is AsyncImagePainter.State.Success) {
            Image(
                painter = iconPainter,
                contentDescription = "",
                modifier = Modifier
                    .size(28.dp)
                    .padding(end = 8.dp),
                contentScale = ContentScale.Fit
            )
        }
        h4Text(title.toTextSource().getAnnotatedTextFromHtml())
    }
}

@Composable
fun LiveopsDialogButtons(confirmText: String, onConfirm: () -> Unit, onDismiss: () -> Unit, extraText: String? = null) {
    Row(Modifier.fillMaxWidth().padding(start = 12.dp, end = 12.dp, top = 32.dp),verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.End) {
        // A null, empty or whitespace-only extraText hides the secondary button entirely.
        if (extraText.isNullOrBlank().not()) {
            GhostNegativeButton(
                text = extraText.toTextSource().getAnnotatedTextFromHtml(),
                modifier = Modifier.padding(end = 12.dp),
                onClick = onDismiss
            )
        }

        PressableButton(
            modifier = Modifier.height(44.dp),
            text     = confirmText.toTextSource().getAnnotatedTextFromHtml(),
            onClick  = remember(onConfirm) { { onConfirm() } },
            enabled = true,
            values = PaddingValues(horizontal = 40.dp)
        )
    }
}

@Composable
fun LiveopsDialogHeaderImage(headerPainter: AsyncImagePainter) {
    // The height is fixed at 196dp, and FillWidth scales the bitmap to the full width.
    Image(
        painter = headerPainter,
        contentDescription = "",
        modifier = Modifier.height(196.dp).fillMaxWidth(),
        contentScale = ContentScale.FillWidth
    )
}

@Preview
@Composable
fun LiveopsDialogPreview() {
    UiTheme {
        // Both URLs are set, so the dialog appears only after both images succeed.
        LiveopsDialog(
            title = "Special event",
            body = "Play today to earn extra rewards.",
            positiveText = "Play",
            extraText = "Later",
            onDismiss = {},
            onPositiveClick = {},
            onNegativeClick = {},
            iconUrl = "https://images.example/icon.png",
            headerUrl = "https://images.example/header.png"
        )
    }
}

@Preview
@Composable
fun LiveopsDialogNoHeaderAndIconPreview() {
    UiTheme {
        // With no URLs, both readiness checks pass at once and neither image nor icon is drawn.
        LiveopsDialog(
            title = "Special event",
            body = "Play today to earn extra rewards.",
            positiveText = "Play",
            extraText = "Later",
            onDismiss = {},
            onPositiveClick = {},
            onNegativeClick = {}
        )
    }
}

@Preview
@Composable
fun LiveopsDialogEmptyPreview() {
    UiTheme {
        // Empty strings and a null extraText leave only the confirm button, with an empty label.
        LiveopsDialog(
            title = "",
            body = "",
            positiveText = "",
            extraText = null,
            onDismiss = {},
            onPositiveClick = {},
            onNegativeClick = {}
        )
    }
}
