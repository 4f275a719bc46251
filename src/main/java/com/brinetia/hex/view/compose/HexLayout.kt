/*
 * Hosts a terms launch dialog, a progress sticker and a milestone web dialog, all driven by a
 * remembered HexLayoutState. Until terms are accepted only LaunchDialog is shown; accepting runs
 * acceptTerms in a coroutine and then calls onTermsComplete. After that, tapping the sticker logs
 * an analytics event and marks the dialog visible, and EagerWebView then shows MilestoneDialog
 * over a web view loaded in advance. Two effects reload the localized URL when the user changes or
 * the dialog is hidden, so the page is ready before the next open. The box's measured size is
 * passed down to the sticker and web view in dp.
 */
package com.brinetia.hex.view.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import com.brinetia.hex.model.models.User
import com.brinetia.hex.model.singleton.analytics.AnalyticsEventFactory
import com.brinetia.hex.model.singleton.analytics.AnalyticsTracker
import com.brinetia.hex.view.activity.HexActivity
import com.brinetia.hex.view.compose.milestone.MilestoneDialog
import com.brinetia.hex.view.compose.onboarding.LaunchDialog
import com.brinetia.hex.view.compose.progress.ProgressStickerWithTutorial
import com.brinetia.hex.view.compose.shared.web.EagerWebView
import com.brinetia.hex.view.compose.shared.web.rememberWebViewController
import kotlinx.coroutines.launch
import layout.shouldShowLandscapeLayout

@Composable
fun HexLayout(
    user: User,
    stickerInitialPosition: Pair<Float, Float>,
    stickerImageUrl: String?,
    stickerSize: Float,
    isStickerDraggable: Boolean,
    canShowMilestone: Boolean,
    onTermsComplete : () -> Unit
) {

    //region HexLayout Setup
    val density = LocalDensity.current
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val isLandscape = shouldShowLandscapeLayout()

    // Both stay null until the first layout pass reports the box size, so children receive null on
    // the first composition.
    var width by remember { mutableStateOf<Dp?>(null) }
    var height by remember { mutableStateOf<Dp?>(null) }

    val webViewController = rememberWebViewController()
    val layoutState = rememberHexLayoutState(context, user)
    //endregion

    LaunchedEffect(user) {
        // The state is updated before the visibility check, so the check reflects the new user and
        // canShowMilestone.
        layoutState.update(user, canShowMilestone)
        // Only preload when dialog not visible
        if (!layoutState.isMilestoneDialogVisible()) {
            // Skipped while the dialog is open, so the page the dialog is showing is not replaced
            // underneath it.
            webViewController.loadLocalizedUrl(layoutState.getMilestoneSettings().getLocalizedWebUrl(user))
        }
    }

    // Preload when dialog closes
    LaunchedEffect(layoutState.isMilestoneDialogVisible()) {
        // The effect is keyed on visibility, so it runs on first composition and again on each
        // open or close. The settings are synced before the URL is built, so the reload uses
        // current values.
        if (!layoutState.isMilestoneDialogVisible()) {
            layoutState.syncMilestoneSettings()
            webViewController.loadLocalizedUrl(layoutState.getMilestoneSettings().getLocalizedWebUrl(user))
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .onGloballyPositioned { coordinates ->
                width = with (density) { coordinates.size.width.toDp() }
                // Sizes arrive in pixels and are converted with the current density; for example,
                // 1080 px at density 2.75 gives about 392.7 dp.
                height = with (density) { coordinates.size.height.toDp() }
            },
        contentAlignment = Alignment.TopStart
    ) {
        // This branch and the one below test the same flag with opposite results, so exactly one
        // of them renders.
        if (!layoutState.hasAcceptedTerms()) {
            LaunchDialog {
                // The scope is cancelled when HexLayout leaves composition; onTermsComplete runs
                // only after acceptTerms returns.
                coroutineScope.launch {
                    layoutState.acceptTerms()
                    onTermsComplete()
                }
            }
        }

        // Milestone Holder
        if (layoutState.hasAcceptedTerms()) {
            ProgressStickerWithTutorial(
                layoutState = layoutState,
                width = width,
                height = height,
                stickerInitialPosition = stickerInitialPosition,
                imageUrl = stickerImageUrl,
                stickerSize = stickerSize,
                isDraggable = isStickerDraggable
            ) {
                // A new tracker is built for each click, and the event records the current
                // milestone settings.
                AnalyticsTracker(context).track(AnalyticsEventFactory.progressMeterClick(layoutState.getMilestoneSettings()))
                layoutState.setMilestoneDialogVisible(true)
                // The activity call runs only when the context is a HexActivity; otherwise it is
                // skipped.
                if (context is HexActivity) { context.showMilestone(false) }
            }

            val isDialogVisible = layoutState.isMilestoneDialogVisible()
            // The web view's maximum width comes from the settings and depends on orientation.
            val maxWidth = if (isLandscape) layoutState.getMilestoneSettings().webUrlLandscapeMaxWidth else layoutState.getMilestoneSettings().webUrlPortraitMaxWidth

            // Preloaded url for non-local html view
            EagerWebView(
                showContent = isDialogVisible,
                webView = webViewController.webView,
                width = width,
                height = height,
                modifier = Modifier.widthIn(max = maxWidth),
                content = {
                    MilestoneDialog(
                        layoutState.getUser(),
                        layoutState.getMilestoneSettings(),
                        webViewController.webView,
                        webViewController.state
                    ) {
                        // logic for closing the web milestone
                        layoutState.setMilestoneDialogVisible(false)
                    }
                }
            )
        }
    }
}
