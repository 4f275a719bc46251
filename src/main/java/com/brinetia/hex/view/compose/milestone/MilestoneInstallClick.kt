/*
 * Runs when the milestone dialog's install button is clicked: it records an analytics event built
 * from the milestone settings, then asks the view model to show the install link as a web page.
 */
package com.brinetia.hex.view.compose.milestone

import android.content.Context
import com.brinetia.hex.model.models.MilestoneSettings
import com.brinetia.hex.model.singleton.analytics.AnalyticsEventFactory
import com.brinetia.hex.model.singleton.analytics.AnalyticsTracker
import com.brinetia.hex.viewModel.WebPreviewViewModel

/**
 * Suspend click action of the milestone dialog's install button.
 */
internal class MilestoneInstallClick(
    private val context: Context,
    private val settings: MilestoneSettings,
    private val viewModel: WebPreviewViewModel,
    private val installLink: String
) : suspend () -> Unit {

    /**
     * Tracking comes first, so the click is recorded before the page request starts.
     */
    override suspend fun invoke() {

        AnalyticsTracker(context).track(AnalyticsEventFactory.installBrinetiaClick(settings))

        viewModel.showWebPage(context, installLink)
    }

}
