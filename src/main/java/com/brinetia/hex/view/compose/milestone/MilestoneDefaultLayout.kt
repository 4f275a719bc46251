/*
 * Builds the Compose content for a milestone sheet: a scrollable column holding a header that
 * shows the user's balance, a divider, and a numbered list of steps for redeeming. The header
 * shows the balance as formatted currency or as a unit balance, chosen during composition by
 * FeatureConfig.isMoneyEnabled. The step texts come from FeatureConfig.getRedeemSteps for the
 * current context. The preview composes the header and the steps with a fixed config and 1000
 * cents.
 */
package com.brinetia.hex.view.compose.milestone

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.config.GlobalConfig
import app.feature.onboarding.FeatureConfig
import com.brinetia.hex.R
import com.brinetia.hex.model.models.User
import com.brinetia.ui.style.BrinetiaColors
import com.brinetia.ui.text.AnnotatedTextBuilder
import com.brinetia.ui.view.drawable.CircledNumber
import com.brinetia.ui.view.scroll.verticalScrollbar
import com.brinetia.ui.view.text.AppText
import com.brinetia.ui.view.text.Headline4Text
import format.currency.CurrencyFormatter
import app.config.ConfigSet
import compose.RoundedFontConfig
import compose.StableMarker
import com.brinetia.ui.style.UiTheme

/**
 * Entry layout for the sheet, which stacks the header for the given user, a full-width divider and
 * the redeem steps in one scrolling column.
 */
@Composable
fun MilestoneDefaultLayout(user: User, modifier: Modifier = Modifier) {
    // One remembered state is passed to both verticalScrollbar and verticalScroll, so the drawn
    // thumb follows the real scroll position and that position survives recomposition.
    val scrollState = rememberScrollState()
    Column(
        modifier = modifier
            .verticalScrollbar(
                state = scrollState,
                thumbColor = BrinetiaColors.neutralGray,
                padding = DpOffset(12.dp, 12.dp)
            )
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MilestoneHeader {
            // The trailing () calls whatever MilestoneUnitsContent(user) returns, inside the
            // content lambda given to MilestoneHeader.
            MilestoneUnitsContent(user = user)()
        }
        Divider(Modifier.fillMaxWidth())
        MilestoneRedeemStepsLayout()
    }
}

/**
 * Centers the block of steps horizontally, while the heading and the rows inside the block stay
 * start-aligned, apart from the heading, which is centered on its own.
 */
@Composable
private fun MilestoneRedeemStepsLayout() {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.padding(top = 24.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Headline4Text(
                text = AnnotatedTextBuilder.getAnnotatedStringRes(R.string.hex_milestone_bottom_sheet_step_header),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = 4.dp)
            )
            MilestoneMinimalRedeemSteps()
        }
    }
}

@Composable
private fun MilestoneMinimalRedeemSteps() {
    val redeemSteps = FeatureConfig.getRedeemSteps(LocalContext.current)
    // Null entries are dropped before indexing, so the numbering counts only the remaining steps:
    // for a, null, b the rows are 1 a and 2 b. The list that mapIndexed returns is not used; the
    // rows are emitted only as a side effect.
    redeemSteps.filterNotNull().mapIndexed { index, text ->
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Steps are numbered from 1
            CircledNumber(
                number = index + 1,
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(16.dp),
                textStyle = MaterialTheme.typography.subtitle2
            )
            AppText(text = text, color = MaterialTheme.colors.onBackground)
        }
    }
}

/**
 * Draws a banner of fixed size with the balance in the given cents above a title that includes the
 * app's label.
 */
@Composable
fun MilestoneHeaderContent(cents: Int) {
    val context = LocalContext.current
    val balanceFont = MaterialTheme.typography.h1
    // The copy keeps the rest of h1 and sets only the font size to 48sp, and both branches below
    // use this style.
    val balanceStyle = balanceFont.copy(fontSize = 48.sp)

    Box(
        modifier = Modifier
            .padding(top = 8.dp, bottom = 24.dp)
            .size(width = 247.dp, height = 116.dp),
        contentAlignment = Alignment.Center
    ) {
        // ContentScale.Crop scales the image to cover the whole 247 by 116 dp box and trims any
        // overflow. The null contentDescription gives the image no accessibility label.
        Image(
            painter = painterResource(R.drawable.hex_asset_bottomsheet_milestone_minimal_header),
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
            contentDescription = null
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.padding(horizontal = 4.dp)
        ) {
            // For example, the preview's 1000 cents go to CurrencyFormatter.formatCents when money
            // is enabled, and otherwise to MilestoneUnitBalance with a 56 dp size.
            if (FeatureConfig.isMoneyEnabled(context))
                Text(
                    text = AnnotatedTextBuilder.getAnnotatedString(CurrencyFormatter.formatCents(cents)),
                    style = balanceStyle,
                    color = BrinetiaColors.whiteText
                )
            else MilestoneUnitBalance(cents, 56.dp, balanceStyle, BrinetiaColors.whiteText)
            AppText(
                text = AnnotatedTextBuilder.getAnnotatedStringRes(
                    R.string.hex_milestone_bottom_sheet_banner_title,
                    context.getString(context.applicationInfo.labelRes)
                ),
                color = BrinetiaColors.whiteText,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
@Preview
fun MilestonePreview() {
    // The global config is set inside the preview body before UiTheme, so it is applied again each
    // time the preview composes.
    GlobalConfig.setConfig(ConfigSet(RoundedFontConfig(), StableMarker()))
    UiTheme {
        Column(Modifier.fillMaxSize()) {
            MilestoneHeaderContent(cents = 1000)
            Divider(Modifier.fillMaxWidth())
            MilestoneRedeemStepsLayout()
        }
    }
}
