/*
 * invoke() suspends on InstalledAppManager.uploadInstalledAppsNow, which is called with no
 * arguments.
 */
package com.brinetia.timetracking.model.singleton.install

import android.content.Context

class UploadInstalledAppsLambda(private val context: Context) {
    suspend operator fun invoke() {
        InstalledAppManager.uploadInstalledAppsNow()
    }
}
