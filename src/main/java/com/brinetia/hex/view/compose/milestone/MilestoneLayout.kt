/*
 * Builds a milestone card that shows either remote web content with an optional overhanging header
 * image or a default user layout, always followed by a positive button. MilestoneLayout picks the
 * orientation and asks canShowWebContent whether web content may be used, then derives the top
 * padding, the card's width cap and the web content width that it passes down. MilestoneWebLayout
 * stacks the web view, the header image and a close button in one Box. The header offset is used
 * twice: as top padding on the card and as an upward shift of the image, so the image overhangs
 * into that padding.
 */
package com.brinetia.hex.view.compose.milestone

import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.brinetia.hex.model.models.MilestoneSettings
import com.brinetia.hex.model.models.User
import com.brinetia.hex.view.compose.shared.web.HexWebView
import com.brinetia.hex.view.compose.shared.web.HexWebViewState
import com.brinetia.ui.style.BrinetiaColors
import com.brinetia.ui.view.button.CloseButton
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.coil.CoilImage
import layout.shouldShowLandscapeLayout

@Composable
fun MilestoneLayout(
    user: User,
    milestoneSettings: MilestoneSettings,
    webView: WebView,
    webState: HexWebViewState,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val portraitMaxWidth = milestoneSettings.webUrlPortraitMaxWidth
    val landscapeMaxWidth = milestoneSettings.webUrlLandscapeMaxWidth

    val shouldShowLandscapeLayout = shouldShowLandscapeLayout()

    val webCanLoad = canShowWebContent(milestoneSettings, webState)

    // In landscape the web content has a fixed width of 240dp, so the header offset is scaled to it
    val headerImageOffset = if (shouldShowLandscapeLayout) {
        // Dp divided by Dp gives a plain ratio that then scales the offset; for example, a 320dp
        // portrait width and a 40dp offset give 240 / 320 * 40 = 30dp in landscape.
        240.dp / portraitMaxWidth * milestoneSettings.headerImageOffset
    } else {
        milestoneSettings.headerImageOffset
    }

    // The default layout has no header image, so it reserves no space above the card.
    val offset = if (webCanLoad) {
        headerImageOffset
    } else {
        0.dp
    }

    // Caps the whole card, button included, not just the web content.
    val headerWebMaxWidth = if (shouldShowLandscapeLayout) {
        landscapeMaxWidth
    } else {
        portraitMaxWidth
    }

    Column(
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .padding(top = offset)
            .widthIn(max = headerWebMaxWidth)
            .background(
                MaterialTheme.colors.background,
                RoundedCornerShape(MilestoneDimens.cornerRadius)
            )
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With fill = false, the content gets at most the height left after the button is
        // measured, so a tall web view or default layout cannot push the button off the card.
        val contentModifier = Modifier.weight(1f, fill = false)

        if (webCanLoad) {
            // This becomes the header image's width cap, keeping the image the same width as the
            // web content it overhangs.
            val headerWebWidth = if (shouldShowLandscapeLayout) {
                240.dp
            } else {
                portraitMaxWidth
            }

            MilestoneWebLayout(
                webView,
                milestoneSettings,
                headerImageOffset,
                headerWebWidth,
                onDismiss,
                contentModifier
            )
        } else {
            MilestoneDefaultLayout(user = user, modifier = contentModifier)
        }

        MilestonePositiveButton(
            installLink = user.installLink,
            milestoneSettings = milestoneSettings,
            modifier = Modifier.padding(
                start = 24.dp,
                top = 12.dp,
                end = 24.dp,
                bottom = if (shouldShowLandscapeLayout) 12.dp else 24.dp
            )
        )
    }
}

@Composable
private fun MilestoneWebLayout(
    webView: WebView,
    milestoneSettings: MilestoneSettings,
    headerImageOffset: Dp,
    webUrlMaxWidth: Dp,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Read here because MilestoneCloseClick below needs a Context, and composition locals can only
    // be read inside a composable.
    val context = LocalContext.current

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopCenter
    ) {
        HexWebView(
            webView,
            modifier = Modifier
                .clip(
                    shape = RoundedCornerShape(
                        topStart = MilestoneDimens.cornerRadius,
                        topEnd = MilestoneDimens.cornerRadius
                    )
                )
        )

        with(milestoneSettings) {
            // A null or empty URL skips the image entirely, leaving only the web view and the
            // close button.
            headerImageUrl?.takeIf { it.isNotEmpty() }?.let {
                Box(
                    modifier = Modifier.offset(y = -headerImageOffset),
                    contentAlignment = Alignment.TopStart
                ) {
                    CoilImage(
                        imageModel = { headerImageUrl },
                        modifier = Modifier
                            .widthIn(max = webUrlMaxWidth)
                            .fillMaxWidth(),
                        imageOptions = ImageOptions(
                            contentScale = ContentScale.FillWidth
                        )
                    )
                }
            }
        }

        // Declared after the web view and the image, so it is drawn on top of both in the top-end
        // corner.
        CloseButton(
            size = 24.dp,
            modifier = Modifier
                .padding(8.dp)
                .align(Alignment.TopEnd),
            tint = BrinetiaColors.errorRed,
            backgroundColor = BrinetiaColors.neutralGray,
            onClick = MilestoneCloseClick(
                context = context,
                settings = milestoneSettings,
                onDismiss = onDismiss
            ),
        )
    }
}

/**
 * Marked composable only because it reads LocalInspectionMode; callers must invoke it during
 * composition.
 */
@Composable
private fun canShowWebContent(
    milestoneSettings: MilestoneSettings,
    webState: HexWebViewState,
): Boolean {
    // Web content shows only when the web view has no errors and a URL is set. It never shows in
    // inspection mode, which falls back to the default layout.
    return webState.errors.isEmpty() &&
            milestoneSettings.webUrl.isNotEmpty() &&
            !LocalInspectionMode.current
}
