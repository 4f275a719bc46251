/*
 * Builds the device's list of installed user apps, keeps a local database of package changes up to
 * date, and attaches usage statistics before handing the list out as JSON. Where Android 11 or
 * later hides other packages, it reads changed-package sequence numbers into the database and
 * marks apps as UNKNOWN, then as INSTALLED once usage stats show them used after being added.
 * Otherwise it queries the package manager directly, falling back to a shell listing.
 * getJsonInstalledApps chains loading, merging with apps kept in AppStorage, click-fail entries
 * and three usage windows into one JSON object and list.
 */
package com.brinetia.timetracking.model.singleton.install

import android.Manifest
import android.annotation.SuppressLint
import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.brinetia.common.model.models.game.Game
import com.brinetia.common.model.singleton.game.LegacyGameManager
import com.brinetia.common.util.storage.AppStorage
import com.brinetia.timetracking.database.ChangedPackagesDao.ChangedPackagesDaoFactory
import com.brinetia.timetracking.database.InstalledAppDao.InstalledAppDaoFactory
import com.brinetia.timetracking.model.models.install.ChangedPackages
import com.brinetia.timetracking.model.models.install.InstalledApp
import com.brinetia.timetracking.model.models.install.InstalledApp.InstallState
import com.brinetia.timetracking.util.AppUsageUtil
import org.json.JSONException
import org.json.JSONObject
import ui.util.TimeUnits
import app.permissions.UsageStatsAccess
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.LinkedList

/**
 * Holds no fields of its own; all persistent state lives in the two DAOs and in AppStorage.
 */
object InstalledAppManager {
    /**
     * Each rangeSize is a window length in milliseconds that addUsageStats subtracts from its end
     * time.
     */
    enum class UsageRange(val rangeSize: Long) {
        ONE_DAY(TimeUnits.daysToMillis(1)),
        ONE_WEEK(TimeUnits.daysToMillis(7)),
        ONE_MONTH(TimeUnits.daysToMillis(30))
    }

    // No upload is done here
    suspend fun uploadInstalledApps() {
    }

    // To update database state if changed packages synced from device
    suspend fun syncChangedPackages(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }

        // The record with the latest requestTime supplies the sequence number to continue from;
        // with no record this is the first sync.
        val changedPackages = ChangedPackagesDaoFactory.create(context).getAll().maxByOrNull { it.requestTime }
        // If a sequence number is stored, sync from it
        if (changedPackages != null) {
            val packageChanges = context.packageManager.getChangedPackages(changedPackages.sequenceNumber)
            // A null result means nothing new can be read from the stored sequence number, so
            // nothing is recorded.
            if (packageChanges == null) {
                return
            }

            // Storing the new sequence number makes the next call resume after these changes
            // rather than repeat them.
            ChangedPackagesDaoFactory.create(context)
                .insertAll(ChangedPackages(packageChanges.sequenceNumber, packageChanges.packageNames))

            val installedAppDao = InstalledAppDaoFactory.create(context)
            // Every changed package is written as UNKNOWN, whether it was added or removed;
            // updateLastUsed later promotes used ones to INSTALLED.
            packageChanges.packageNames.forEach { packageName ->
                // Add pending for scheduler
                installedAppDao.insert(InstalledApp(packageName, InstallState.UNKNOWN))
            }
        } else {
            // Querying from zero on the first run only captures the current sequence number; the
            // package names returned are not stored.
            val packageChanges = context.packageManager.getChangedPackages(0)
            packageChanges?.let {
                ChangedPackagesDaoFactory.create(context).insertAll(ChangedPackages(it.sequenceNumber))
            }
        }
    }

    @JvmStatic
    suspend fun uploadInstalledAppsNow() {
        uploadInstalledApps()
    }

    // Return packages without removed apps and system packages
    // Apps of unknown state are only kept when sync is set
    suspend fun loadInstalledApps(
        context: Context?,
        onSdk30Allowed: Boolean = true,
        sync: Boolean = true
    ): List<InstalledApp>? {
        if (context == null) {
            return null
        }

        val packages: MutableList<InstalledApp> = ArrayList()

        // True on Android 10 and below, or when QUERY_ALL_PACKAGES is granted, meaning the package
        // manager can list every package.
        val useInstalledPackage =
            Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(context, Manifest.permission.QUERY_ALL_PACKAGES) == PackageManager.PERMISSION_GRANTED

        // The database path is taken only when visibility is missing and onSdk30Allowed is set;
        // with it unset, the package manager is queried anyway and the list may be partial.
        if (onSdk30Allowed && !useInstalledPackage) {
            // Sync changed packages and last usage before loading from the database
            syncChangedPackages(context)
            updateLastUsed(context)
            val installedAppDao = InstalledAppDaoFactory.create(context)
            packages.addAll(installedAppDao.getAll())
        } else {
            val pm = context.packageManager

            val installedPackages = try {
                pm.getInstalledPackages(PackageManager.GET_META_DATA)
            } catch (e: Exception) {
                // Fall back to listing packages through the shell
                val newInstalledPackages = ArrayList<PackageInfo>()
                var reader: BufferedReader? = null
                try {
                    // Each output line is cut after its first colon, so "package:com.example.app"
                    // yields "com.example.app". Any exception, including an unknown package in
                    // getPackageInfo, ends the loop but keeps the packages gathered so far.
                    val process = Runtime.getRuntime().exec("pm list packages")
                    reader = BufferedReader(InputStreamReader(process.inputStream))
                    var line: String?
                    while ((reader.readLine().also { line = it }) != null) {
                        val entry = line!!
                        val pkg = entry.substring(entry.indexOf(':') + 1)
                        val packageInfo = pm.getPackageInfo(pkg, PackageManager.GET_META_DATA)
                        newInstalledPackages.add(packageInfo)
                    }
                    // Waiting only after reading all output keeps the process from blocking on a
                    // full pipe.
                    process.waitFor()
                } catch (e1: Exception) {
                    e1.printStackTrace()
                } finally {
                    try {
                        reader?.close()
                    } catch (e1: IOException) {
                        e1.printStackTrace()
                    }
                }
                newInstalledPackages
            }

            for (packageInfo in installedPackages) {
                // Apps from the package manager are INSTALLED by definition, and firstPlayTime is
                // seeded from the install time.
                val app = InstalledApp(packageInfo.packageName, InstallState.INSTALLED)
                app.firstPlayTime = packageInfo.firstInstallTime
                packages.add(app)
            }

            // Without package visibility, add the apps seen in usage stats as unknown
            if (!useInstalledPackage && UsageStatsAccess.hasUsageStatsPermission(context)) {
                val usageStatsManager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
                // Aggregates from time zero to now, one entry per package name, to find apps the
                // package list could not show.
                val appsUsageStats = usageStatsManager.queryAndAggregateUsageStats(0, System.currentTimeMillis())

                appsUsageStats.values.forEach { usageStats ->
                    var exists = false
                    // Linear search per usage entry, so cost grows with packages times usage
                    // entries.
                    if (packages.isNotEmpty()) {
                        exists = packages.any {
                            it.name == usageStats.packageName
                        }
                    }

                    // Add needed pending client event
                    if (!exists) {
                        packages.add(InstalledApp(usageStats.packageName, InstallState.UNKNOWN))
                    }
                }
            }
        }

        // Null is returned only when nothing was loaded; if every app is filtered out below, an
        // empty list is returned instead.
        if (packages.isEmpty()) {
            return null
        }

        // REMOVED apps are always dropped; UNKNOWN apps are dropped too when sync is false.
        var apps = packages.filter { it.state != InstallState.REMOVED }
        if (!sync) {
            apps = apps.filter { it.state != InstallState.UNKNOWN }
        }

        // System and vendor packages are left out
        val excluded = arrayOf(
            "android",
            "org.chromium.webview_shell"
        )

        val excludedHalfPackageName = arrayOf(
            "com.android",
            "com.google",
            "com.samsung",
            "com.lge",
            "com.huawei",
            "com.sec.android",
            "com.qualcomm",
            "auto_generated_rro_product__"
        )

        val userApps = apps.mapNotNull { app ->
            if (excluded.contains(app.name) || excludedHalfPackageName.any { app.name.contains(it) }) {
                return@mapNotNull null
            }
            return@mapNotNull app
        }

        return userApps
    }

    suspend fun updateLastUsed(context: Context) {
        // Needs Android 5.1 or later and usage-access permission; otherwise UNKNOWN apps stay as
        // they are.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1 || !UsageStatsAccess.hasUsageStatsPermission(context)) {
            return
        }

        val installedAppDao = InstalledAppDaoFactory.create(context)
        val packages = installedAppDao.getAll()
        val unknownApps = packages.filter {
            it.state == InstallState.UNKNOWN
        }

        if (unknownApps.isEmpty()) {
            return
        }

        // Track all app usage from the earliest time stored in the database
        val earliestAddedAt = (unknownApps.minOfOrNull { it.addedAt })!!

        val usm = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val usages = usm.queryAndAggregateUsageStats(
            earliestAddedAt,
            System.currentTimeMillis()
        )

        usages.values.forEach { usage ->
            val app = installedAppDao.findOrInsert(usage.packageName, InstallState.UNKNOWN)
            // Mark as installed once used after it was added
            if (app == null || usage.lastTimeUsed <= app.addedAt) {
                return@forEach
            }
            installedAppDao.insert(InstalledApp(app.name, InstallState.INSTALLED))
        }
    }

    @JvmStatic
    fun addUsageStats(usm: UsageStatsManager, apps: HashMap<String, InstalledApp>, time: Long, range: UsageRange) {
        // Skipped on Android 5.0 and below.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            return
        }

        // The window ends at time and starts rangeSize earlier, so ONE_WEEK covers the seven days
        // before time.
        val usages = usm.queryAndAggregateUsageStats(time - range.rangeSize, time)
        usages.values.forEach { usage ->
            var app = apps[usage.packageName]
            // Packages missing from the map get a new entry, so the map accumulates across the
            // calls for each range.
            if (app == null) {
                app = InstalledApp(usage.packageName)
            }
            // Overwritten by each range, so the last call made decides the final value.
            app.lastUsed = usage.lastTimeUsed

            when (range) {
                UsageRange.ONE_DAY -> {
                    app.day1Time = usage.totalTimeInForeground
                }
                UsageRange.ONE_WEEK -> {
                    app.day7Time = usage.totalTimeInForeground
                }
                UsageRange.ONE_MONTH -> {
                    app.lastUsed = usage.lastTimeUsed
                    app.day30Time = usage.totalTimeInForeground
                    app.launchCount = try {
                        // Reads the launch count through reflection; any failure, including a
                        // missing field, gives 0.
                        UsageStats::class.java.getDeclaredField("mLaunchCount").get(usage) as Int
                    } catch (ignored: Throwable) {
                        0
                    }
                }
            }

            apps[usage.packageName] = app
        }
    }

    suspend fun getJsonInstalledApps(context: Context, onlyInstalledAllowed: Boolean): Pair<JSONObject, List<InstalledApp>>? {
        // Default arguments apply here, so UNKNOWN apps from the database path are included.
        val list = loadInstalledApps(context)
        if (list == null) {
            return null
        }

        // Apps saved in storage earlier
        val storedApps = AppStorage.get(context, "installedApps", object : TypeToken<LinkedList<InstalledApp?>?>() {}) as LinkedList<InstalledApp>

        val installedApps = if (onlyInstalledAllowed) {
            // Keep only the apps that are not stored yet
            val apps = LinkedList<InstalledApp>()

            // An app is new when no stored entry with a non-empty name matches its name.
            list.forEach { app ->
                val storedApp = storedApps.firstOrNull { stored ->
                    !stored.name.isNullOrEmpty() &&
                    stored.name == app.name
                }

                if (storedApp == null) {
                    apps.add(app)
                }
            }

            apps
        } else {
            // Copied to a mutable list so click-fail entries can be appended.
            list.toMutableList()
        }

        // Add the click fails stored locally whose count has reached the limit
        val clickFailMinimum = LegacyGameManager.clickFailLimit
        val storedSoFar = LegacyGameManager.ClickFailsAccess.getClickFails(context)
        storedSoFar.forEach { clickFail ->
            if (clickFail.count >= clickFailMinimum) {
                installedApps.add(InstalledApp(clickFail.pid, clickFail.oid))
            }
        }

        // Add stats where allowed
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP
            && UsageStatsAccess.hasUsageStatsPermission(context)
        ) {
            val usm = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
            val time = System.currentTimeMillis()
            val apps = HashMap<String, InstalledApp>()

            // Order matters: ONE_MONTH runs last, so its lastUsed and launchCount are the values
            // kept.
            addUsageStats(usm, apps, time, UsageRange.ONE_DAY)
            addUsageStats(usm, apps, time, UsageRange.ONE_WEEK)
            addUsageStats(usm, apps, time, UsageRange.ONE_MONTH)

            // Copy data to list of installed apps
            installedApps.forEach { app ->
                val usageApp = apps[app.name]
                // Apps without current usage fall back to progress from the stored entry of the
                // same name, if any.
                if (usageApp == null) {
                    // Use previously known stats from the stored apps
                    val storedApp = storedApps.firstOrNull {
                        !it.name.isNullOrEmpty() &&
                        it.name == app.name
                    }
                    if (storedApp != null) {
                        app.copyProgressFrom(storedApp)
                    }
                } else {
                    app.copyProgressFrom(usageApp)
                }
            }
        }

        // Keyed by app name, so a duplicate name replaces the earlier entry; an app whose toJson
        // throws JSONException is left out.
        val map = JSONObject()
        installedApps.forEach { app ->
            try {
                map.put(app.name, app.toJson())
            } catch (ignored: JSONException) {
            }
        }

        // storedApps grows in both modes but is returned only when onlyInstalledAllowed is set,
        // giving stored plus new apps.
        storedApps.addAll(installedApps)
        val output: List<InstalledApp> = if (onlyInstalledAllowed) {
            // Return the stored apps together with the new ones
            storedApps
        } else {
            installedApps
        }

        return Pair(map, output)
    }

    @SuppressLint("QueryPermissionsNeeded")
    suspend fun isAppInstalled(
        context: Context,
        packageName: String,
        forceLoad: Boolean,
    ): Boolean {
        // Without package visibility the answer comes from the database, synced first; forceLoad
        // is passed through to the DAO.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(context, Manifest.permission.QUERY_ALL_PACKAGES) != PackageManager.PERMISSION_GRANTED) {
            // Without package visibility, the database is used instead
            // Sync changed packages before checking is app installed
            syncChangedPackages(context)
            return InstalledAppDaoFactory.create(context).isInstalled(packageName, forceLoad)
        } else {
            // With package visibility, query the package manager directly
            val packageManager = context.packageManager
            if (packageManager != null) {
                try {
                    // Flag 0 asks for no extra data; only whether the lookup throws
                    // NameNotFoundException matters.
                    packageManager.getPackageInfo(packageName, 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    return false
                }
                return true
            }
        }
        // Reached only when the package manager is null.
        return false
    }

    suspend fun isGameInstalled(
        context: Context,
        game: Game,
        matching: Boolean,
    ): Boolean {
        // True only when the game's packageNumber is installed and the foreground package is this
        // app (matching) or is not this app (not matching).
        return if (isAppInstalled(context, game.packageNumber, true)) {
            val topActivity = AppUsageUtil.getForegroundPackage(context)
            if (matching) {
                topActivity == context.packageName
            } else {
                topActivity != context.packageName
            }
        } else {
            false
        }
    }

    /**
     * The installed apps with their usage, or null when none could be loaded.
     */
    suspend fun getInstalledAppsWithStats(context: Context): List<InstalledApp>? {
        // Passing false keeps every loaded app rather than only those not yet stored.
        return getJsonInstalledApps(context, false)?.second
    }

    suspend fun getInstalledAppsJson(context: Context): Array<String?> {
        // Get the currently installed apps
        // Limit to apps that are not stored yet by setting onlyInstalledAllowed
        val installedApps = getJsonInstalledApps(context, true)
        if (installedApps == null) {
            // Callers always get two elements, both null when nothing could be loaded.
            return arrayOfNulls(2)
        }

        // Element 0 is the JSON object keyed by app name; element 1 is the Gson serialization of
        // the returned list.
        return arrayOf<String?>(installedApps.first.toString(), Gson().toJson(installedApps.second))
    }
}
