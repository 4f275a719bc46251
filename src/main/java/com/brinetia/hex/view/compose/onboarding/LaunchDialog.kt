/*
 * Builds the launch onboarding dialog in Compose, with a full and a minimal layout. LaunchDialog
 * wraps onAccept into one dismiss handler, starts a one-time effect, and lets HexDialog host
 * content built from that handler. Both layouts share LaunchInstructions, the earn PressableButton
 * and PrivacyPolicy, and differ only in the header. The full layout stacks AgeNotice, the two-line
 * LaunchTitle and a cards image, while the minimal one uses a single-row LaunchMinimalTitle with
 * AgeNotice at its end and drops the cards image.
 */
package com.brinetia.hex.view.compose.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import app.drawable.BrinetiaTitleDrawable
import app.config.GlobalConfig
import compose.RoundedFontConfig
import compose.StableMarker
import app.config.ConfigSet

import com.brinetia.hex.R
import com.brinetia.hex.view.compose.shared.AgeNotice
import com.brinetia.hex.view.compose.shared.HexDialog
import com.brinetia.hex.view.compose.shared.PrivacyPolicy
import com.brinetia.ui.style.UiTheme
import com.brinetia.ui.style.getTextPrimary
import com.brinetia.ui.style.getTextTertiary
import com.brinetia.ui.text.AnnotatedTextBuilder
import com.brinetia.ui.view.button.PressableButton
import com.brinetia.ui.view.text.h3Text
import com.brinetia.ui.view.text.h5Text

@Composable
fun LaunchDialog(onAccept: () -> Unit) {
    val context = LocalContext.current
    // The dialog's dismiss path and the earn button share this one handler, which tracks the
    // accept before onAccept runs.
    val dismiss: () -> Unit = DismissWithAnalytics(context, onAccept)
    // A Unit key makes the effect start once when the dialog enters composition; recompositions do
    // not restart it, but leaving and re-entering composition does.
    LaunchedEffect(Unit, block = AnalyticsEventCoroutine(context))

    HexDialog(
        onDismiss = dismiss,
        // The content picks the full or the minimal layout.
        content = { modifier -> LaunchDialogContent(context, dismiss)(this, modifier) }
    )
}

/**
 * Two-line header for the full layout: the powered line with the app name on top, then a row
 * joining the "by" text to the brand image.
 */
@Composable
internal fun LaunchTitle() {
    val context = LocalContext.current
    // labelRes is passed to getString as a resource id, so the manifest label must be a string
    // resource rather than a literal for this lookup to find it.
    val appName = context.getString(context.applicationInfo.labelRes)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        h3Text(
            AnnotatedTextBuilder.getAnnotatedStringRes(R.string.hex_powered, appName),
            modifier = Modifier.padding(top = 12.dp)
        )

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            h3Text(AnnotatedTextBuilder.getAnnotatedStringRes(R.string.hex_by))

            // A fixed 120dp width with FillWidth scales the image height to keep its aspect ratio;
            // the 5dp start padding sits inside those 120dp.
            Image(
                painter = painterResource(id = BrinetiaTitleDrawable.brinetiaTitleRes()),
                contentDescription = stringResource(R.string.hex_brinetia),
                modifier = Modifier
                    .width(120.dp)
                    .padding(start = 5.dp),
                contentScale = ContentScale.FillWidth
            )
        }
    }
}

/**
 * Single-row header for the minimal layout, which carries AgeNotice itself because
 * LaunchMinimalLayout has no separate age row.
 */
@Composable
internal fun LaunchMinimalTitle() {
    Row(
        modifier = Modifier.padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        h5Text(AnnotatedTextBuilder.getAnnotatedStringRes(R.string.hex_powered_by_minimal))

        Image(
            painter = painterResource(id = BrinetiaTitleDrawable.brinetiaTitleRes()),
            contentDescription = stringResource(R.string.hex_brinetia),
            modifier = Modifier
                .width(120.dp)
                .padding(horizontal = 5.dp),
            contentScale = ContentScale.FillWidth
        )

        // The weighted spacer takes all width left over in the row, pushing AgeNotice to the row's
        // end whatever the text and image widths are.
        Spacer(modifier = Modifier.weight(1f))

        AgeNotice()
    }
}

/**
 * Shared by both layouts: an instruction card pairing an icon with text that names the app.
 */
@Composable
private fun LaunchInstructions() {
    val context = LocalContext.current
    val appName = context.getString(context.applicationInfo.labelRes)

    // Modifier order matters: the background and border are drawn at the outer rounded bounds, and
    // the padding applied after them insets the content inside the card.
    Row(
        modifier = Modifier
            .background(
                color = MaterialTheme.colors.getTextPrimary(),
                shape = RoundedCornerShape(OnboardingDimens.cornerRadius)
            )
            .border(
                width = 1.dp,
                color = MaterialTheme.colors.getTextTertiary(),
                shape = RoundedCornerShape(OnboardingDimens.cornerRadius)
            )
            .padding(horizontal = 24.dp, vertical = 20.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // FillHeight scales the image to the 65dp height while keeping its aspect ratio inside the
        // 56dp-wide box.
        Image(
            painter = painterResource(R.drawable.hex_asset_bottomsheet_instructions),
            contentDescription = null,
            modifier = Modifier.size(56.dp, 65.dp),
            contentScale = ContentScale.FillHeight
        )

        Text(
            text = AnnotatedTextBuilder.getAnnotatedStringRes(R.string.hex_earn_instruction, appName),
            modifier = Modifier.padding(start = 16.dp),
            style = MaterialTheme.typography.h4.copy(fontWeight = FontWeight.Normal)
        )
    }
}

/**
 * Full layout, with the age notice above the title and a cards illustration between the title and
 * the instructions.
 */
@Composable
fun LaunchLayout(
    onEarn: () -> Unit
) {
    // Only bottom padding is set; top spacing comes from the first child's own padding, the 16dp
    // on AgeNotice here and the 16dp vertical padding of the minimal title.
    Column(
        modifier = Modifier
            .background(
                color = MaterialTheme.colors.background,
                shape = RoundedCornerShape(OnboardingDimens.cornerRadius)
            )
            .padding(start = 24.dp, end = 24.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AgeNotice(Modifier.padding(top = 16.dp))

        LaunchTitle()

        // widthIn then fillMaxWidth caps the fill at 260dp: with 300dp available the image is
        // 260dp wide, with 200dp it is 200dp.
        Image(
            painter = painterResource(R.drawable.hex_asset_bottomsheet_cards),
            contentDescription = null,
            modifier = Modifier
                .widthIn(max = 260.dp)
                .fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )

        LaunchInstructions()

        // Remembering the wrapper keyed on onEarn keeps the same onClick instance across
        // recompositions, and a new one is made only when onEarn changes.
        PressableButton(
            onClick = remember(onEarn) { { onEarn() } },
            modifier = Modifier
                .padding(top = 24.dp)
                .height(52.dp),
            text = AnnotatedTextBuilder.getAnnotatedStringRes(R.string.hex_earn_button)
        )

        // align(Start) overrides the column's centered alignment for this child only, so the
        // policy text sits at the left edge.
        PrivacyPolicy(modifier = Modifier
            .align(Alignment.Start)
            .padding(start = 8.dp, top = 8.dp)
        )
    }
}

/**
 * Minimal layout, with no cards image and its own button text.
 */
@Composable
fun LaunchMinimalLayout(
    onEarn: () -> Unit
) {
    Column(
        modifier = Modifier
            .background(
                color = MaterialTheme.colors.background,
                shape = RoundedCornerShape(OnboardingDimens.cornerRadius)
            )
            .padding(start = 24.dp, end = 24.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LaunchMinimalTitle()

        LaunchInstructions()

        PressableButton(
            onClick = remember(onEarn) { { onEarn() } },
            modifier = Modifier
                .padding(top = 24.dp)
                .height(52.dp),
            text = AnnotatedTextBuilder.getAnnotatedStringRes(R.string.hex_earn_button_minimal)
        )

        PrivacyPolicy(modifier = Modifier
            .align(Alignment.Start)
            .padding(start = 8.dp, top = 8.dp)
        )
    }
}

// region --- Compose Previews ---

@Composable
@Preview
fun LaunchPreview() {
    // Sets the process-wide GlobalConfig before UiTheme composes; since it runs in the composable
    // body, it repeats on every recomposition of the preview.
    GlobalConfig.setConfig(ConfigSet(RoundedFontConfig(), StableMarker()))

    UiTheme {
        LaunchLayout(
            onEarn = { }
        )
    }
}

@Composable
@Preview
fun LaunchMinimalPreview() {
    // Same configuration as LaunchPreview, so both previews render under one setup.
    GlobalConfig.setConfig(ConfigSet(RoundedFontConfig(), StableMarker()))

    UiTheme {
        LaunchMinimalLayout(
            onEarn = { }
        )
    }
}

// endregion
