/*
 * On a full-removal broadcast, runs the changed-package sync and then deletes the removed
 * package's stored row in a background coroutine on the IO dispatcher.
 */
package com.brinetia.timetracking.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.scope.AppScope
import com.brinetia.timetracking.database.InstalledAppDao.InstalledAppDaoFactory
import com.brinetia.timetracking.model.singleton.install.InstalledAppManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PackageRemovedBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val packageName = intent.data?.schemeSpecificPart

        // Only the fully-removed action with a package name in the data URI is handled, so plain
        // removal broadcasts do nothing here.
        if (intent.action == Intent.ACTION_PACKAGE_FULLY_REMOVED && packageName != null) {
            AppScope.scope.launch(Dispatchers.IO) {
                // The sync is called before the delete because both run in sequence inside one
                // coroutine.
                InstalledAppManager.syncChangedPackages(context)
                InstalledAppDaoFactory.create(context).deleteByPackageName(packageName)
            }
        }
    }
}
