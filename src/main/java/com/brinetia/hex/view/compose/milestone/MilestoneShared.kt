/*
 * Builds shared pieces for a milestone bottom sheet: a branded header that stacks caller content
 * beneath it, a unit-icon-plus-count row, and a full-width download button. The header and balance
 * rows are stateless and draw only what their parameters and resources give them. The button is
 * the only piece with shared state: it reads loading from a WebPreviewViewModel and hands that
 * same instance, the context, the settings and the link to MilestoneInstallClick, which builds its
 * click handler.
 */
package com.brinetia.hex.view.compose.milestone

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.drawable.BrinetiaTitleDrawable
import com.brinetia.hex.R
import com.brinetia.hex.model.models.MilestoneSettings
import com.brinetia.hex.view.compose.shared.AgeNotice
import com.brinetia.hex.viewModel.WebPreviewViewModel
import com.brinetia.ui.style.getTextTertiary
import com.brinetia.ui.text.getAnnotatedString
import com.brinetia.ui.text.getAnnotatedStringRes
import com.brinetia.ui.view.button.PressableButton
import com.brinetia.ui.view.text.AutoscaleText

@Composable
fun MilestoneHeader(
    content: @Composable () -> Unit
) {
    // The Column centres the header row and the caller's content horizontally, and the content is
    // drawn below the row.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // With a fixed 80dp width and FillWidth, the title image's height follows its own
            // aspect ratio.
            Image(
                painter = painterResource(BrinetiaTitleDrawable.brinetiaTitleRes()),
                contentDescription = stringResource(id = R.string.hex_brinetia),
                modifier = Modifier.width(80.dp),
                contentScale = ContentScale.FillWidth,
            )
            // Divider is sized here as a vertical bar 1dp wide and 20dp tall, coloured by its
            // background with the tertiary text colour, so it separates the logo from the title.
            Divider(
                modifier = Modifier
                    .padding(vertical = 0.dp, horizontal = 8.dp)
                    .size(width = 1.dp, height = 20.dp)
                    .background(MaterialTheme.colors.getTextTertiary())
            )
            Text(
                text = getAnnotatedStringRes(R.string.hex_milestone_bottom_sheet_header_title),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.body1.copy(fontSize = 13.sp)
            )
            // The weighted Spacer takes all leftover width in the row, which pushes AgeNotice to
            // the trailing edge.
            Spacer(modifier = Modifier.weight(1f))
            AgeNotice(over18 = true)
        }
        content()
    }
}

@Composable
fun MilestoneUnitBalance(
    count: Int,
    width: Dp,
    textStyle: TextStyle,
    color: Color = Color.Unspecified
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The caller's width sets the icon size; FillWidth scales the height to match, so the icon
        // can be sized to the text style.
        Image(
            painter = painterResource(R.drawable.hex_icon_brinetia_unit),
            contentDescription = stringResource(id = R.string.hex_brinetia_units),
            modifier = Modifier.width(width),
            contentScale = ContentScale.FillWidth
        )
        // The count is shown as a plain decimal string with no grouping, so 1200 renders as "1200"
        // and -5 as "-5".
        Text(
            text = getAnnotatedString(count.toString()),
            color = color,
            style = textStyle
        )
    }
}

/**
 * The default viewModel() comes from the nearest ViewModelStoreOwner, so any caller in the same
 * owner shares this instance and its loading state.
 */
@Composable
fun MilestonePositiveButton(
    installLink: String,
    milestoneSettings: MilestoneSettings,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    viewModel: WebPreviewViewModel = viewModel()) {
    // The context is read during composition so the click handler built below can use it.
    val context = LocalContext.current
    // enabled follows the caller's isLoading argument, while loading follows viewModel.isLoading;
    // the two are set separately, so a caller has to manage both.
    PressableButton(
        // Tracks the click, then opens the install link.
        onClick = MilestoneInstallClick(context, milestoneSettings, viewModel, installLink),
        modifier = modifier.height(56.dp),
        cornerRadius = 15,
        enabled = !isLoading,
        loading = viewModel.isLoading,
        values = PaddingValues(horizontal = 48.dp, vertical = 0.dp)
    ) {
        // The icon has no content description because the button's text label already names the
        // action; it is tinted onPrimary to match that label.
        Image(
            painter = painterResource(R.drawable.hex_icon_download),
            contentDescription = null,
            modifier = Modifier.width(34.dp),
            colorFilter = ColorFilter.tint(MaterialTheme.colors.onPrimary),
        )

        // The label is held to one line at 18sp in onPrimary, the same colour as the icon beside
        // it.
        AutoscaleText(
            text = getAnnotatedStringRes(R.string.hex_milestone_bottom_sheet_positive),
            style = MaterialTheme.typography.button.copy(fontSize = 18.sp),
            color = MaterialTheme.colors.onPrimary,
            maxLines = 1,
        )
    }
}
