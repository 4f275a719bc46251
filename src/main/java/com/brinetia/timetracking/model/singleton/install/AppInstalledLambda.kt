/*
 * Captures a context, a package id and the forceLoad flag, so invoke() suspends on
 * InstalledAppManager.isAppInstalled with them.
 */
package com.brinetia.timetracking.model.singleton.install

import android.content.Context

class AppInstalledLambda(
    private val context: Context,
    private val packageId: String,
    private val forceLoad: Boolean
) {
    suspend operator fun invoke(): Boolean {
        return InstalledAppManager.isAppInstalled(context, packageId, forceLoad)
    }
}
