/*
 * Stores each newly added package as an INSTALLED row. The insert runs in the app-wide scope on
 * the IO dispatcher, so onReceive returns before the write finishes.
 */
package com.brinetia.timetracking.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import app.scope.AppScope
import com.brinetia.timetracking.database.InstalledAppDao.InstalledAppDaoFactory
import com.brinetia.timetracking.model.models.install.InstalledApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PackageAddedBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val packageName = intent.data?.schemeSpecificPart

        // On API level 26 and later, every broadcast is ignored before its action or package is
        // checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) return

        if (intent.action == Intent.ACTION_PACKAGE_ADDED && packageName != null) {
            AppScope.scope.launch(Dispatchers.IO) {
                InstalledAppDaoFactory.create(context).insert(
                    InstalledApp(packageName, InstalledApp.InstallState.INSTALLED)
                )
            }
        }
    }
}
