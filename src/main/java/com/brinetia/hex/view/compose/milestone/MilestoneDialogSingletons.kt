/*
 * Holds one composable lambda that renders MilestoneDialog with default User and
 * MilestoneSettings, a WebView built from the composition's current context, a remembered loading
 * state and a dismiss handler that does nothing.
 */
package com.brinetia.hex.view.compose.milestone

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.brinetia.hex.model.models.MilestoneSettings
import com.brinetia.hex.model.models.User
import com.brinetia.hex.view.compose.shared.web.rememberHexWebViewLoadingState

object MilestoneDialogSingletons {

    val dialogLambda: @Composable () -> Unit = {
        MilestoneDialog(
            user = User(),
            milestoneSettings = MilestoneSettings(),
            webView = WebView(LocalContext.current),
            rememberHexWebViewLoadingState(),
            onDismiss = EmptyClickLambda
        )
    }


}
