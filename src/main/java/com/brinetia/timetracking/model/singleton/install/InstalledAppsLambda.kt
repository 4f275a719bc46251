/*
 * Holds a context and the onSdk30Allowed and sync flags. invoke() passes all three to
 * InstalledAppManager.loadInstalledApps and returns its nullable list unchanged.
 */
package com.brinetia.timetracking.model.singleton.install

import android.content.Context
import com.brinetia.timetracking.model.models.install.InstalledApp

class InstalledAppsLambda(
    private val context: Context,
    private val onSdk30Allowed: Boolean,
    private val sync: Boolean
) {
    suspend operator fun invoke(): List<InstalledApp>? {
        return InstalledAppManager.loadInstalledApps(context, onSdk30Allowed, sync)
    }
}
