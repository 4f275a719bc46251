package com.brinetia.timetracking.model.singleton.install

import android.content.Context

/**
 * Binds the Context so callers just invoke() to suspend for the installed apps as JSON.
 */
class InstalledAppsJsonLambda(private val context: Context) {
    suspend operator fun invoke(): Array<String?> {
        return InstalledAppManager.getInstalledAppsJson(context)
    }
}
