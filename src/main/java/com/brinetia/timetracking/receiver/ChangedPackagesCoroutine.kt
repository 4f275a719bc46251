/*
 * Records a package change by inserting one ChangedPackages row, built with 0, through a DAO
 * created for the given context.
 */
package com.brinetia.timetracking.receiver

import android.content.Context
import com.brinetia.timetracking.database.ChangedPackagesDao
import com.brinetia.timetracking.model.models.install.ChangedPackages

internal suspend fun runChangedPackagesCoroutine(context: Context) {
    val dao = ChangedPackagesDao.ChangedPackagesDaoFactory.create(context)
    dao.insertAll(ChangedPackages(0))
}
