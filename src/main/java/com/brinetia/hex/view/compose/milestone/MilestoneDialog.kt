/*
 * Shows milestone content in a dialog and reports it to analytics. A show event is tracked once
 * when the dialog enters composition. Each dismissal tracks a dismiss event before calling the
 * caller's onDismiss. The preview only sets the global config and applies an empty theme.
 */
package com.brinetia.hex.view.compose.milestone

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import app.config.ConfigSet
import app.config.GlobalConfig
import com.brinetia.hex.model.models.MilestoneSettings
import com.brinetia.hex.model.models.User
import com.brinetia.hex.model.singleton.analytics.AnalyticsEventFactory
import com.brinetia.hex.model.singleton.analytics.AnalyticsTracker
import com.brinetia.hex.view.compose.shared.HexDialog
import com.brinetia.hex.view.compose.shared.web.HexWebViewState
import com.brinetia.ui.style.UiTheme
import compose.RoundedFontConfig
import compose.StableMarker

@Composable
fun MilestoneDialog(
    user: User,
    milestoneSettings: MilestoneSettings,
    webView: WebView,
    webState: HexWebViewState,
    onDismiss: () -> Unit
) {
    val context = LocalContext.current
    // HexDialog and MilestoneLayout both get this lambda, so either dismissal path logs the same
    // event.
    val onDismissClick = {
        AnalyticsTracker(context).track(AnalyticsEventFactory.milestoneDismiss(milestoneSettings))
        onDismiss()
    }

    // The constant key runs this once per entry into composition, not on every recomposition.
    LaunchedEffect(true) {
        AnalyticsTracker(context).track(AnalyticsEventFactory.milestoneShow(milestoneSettings))
    }

    HexDialog(onDismissClick) { modifier ->
        MilestoneLayout(
            user,
            milestoneSettings,
            webView,
            webState,
            onDismissClick,
            modifier
        )
    }
}

@Composable
fun MilestoneDialogPreview() {
    GlobalConfig.setConfig(ConfigSet(RoundedFontConfig(), StableMarker()))

    UiTheme {
    }
}
