package com.brinetia.timetracking.model.singleton.install

import android.content.Context

/**
 * Binds the Context so callers just invoke() to suspend for package names.
 */
class PackageNamesLambda(private val context: Context) {
    suspend operator fun invoke(): Array<String?> {
        return InstalledAppManager.getInstalledAppsJson(context)
    }
}
