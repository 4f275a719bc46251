/*
 * Checks how InstalledAppManager builds its record of installed apps from the shadow
 * PackageManager, the shadow UsageStatsManager and stored preferences. The first test follows
 * changed packages into the database through two syncs and confirms an install by its usage. It
 * then removes the install by handing the package-removed intent to the receiver the manifest
 * declares. The second test grants package visibility and checks the inventory: which packages are
 * listed, their usage and first-install times, and a game added from the stored list of failed
 * store links, both as objects and as JSON.
 */
package com.brinetia.timetracking

import android.Manifest
import android.app.AppOpsManager
import android.app.Application
import android.app.usage.UsageStatsManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Process
import org.robolectric.RuntimeEnvironment
import com.brinetia.common.util.storage.AppStorage
import com.brinetia.hex.api.repository.UserRepository
import com.brinetia.timetracking.database.InstalledAppDao.InstalledAppDaoFactory
import com.brinetia.timetracking.model.models.install.InstalledApp.InstallState
import com.brinetia.timetracking.model.singleton.install.InstalledAppManager
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder

@RunWith(RobolectricTestRunner::class)
class InstalledAppsTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    /**
     * Lets the app read usage stats by setting the app op to allowed for this process's uid and
     * package.
     */
    private fun grantUsageAccess() {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        shadowOf(appOps).setMode(
            AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName, AppOpsManager.MODE_ALLOWED
        )
    }

    /**
     * Adds one usage record under INTERVAL_BEST, with the given foreground total, spanning 1 ms to
     * 4 000 000 000 000 ms since the epoch, so it overlaps any window that ends at the present
     * time.
     */
    private fun addUsage(pid: String, foreground: Long) {
        val usm = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        shadowOf(usm).addUsageStats(
            UsageStatsManager.INTERVAL_BEST,
            UsageStatsBuilder.newBuilder().setPackageName(pid).setFirstTimeStamp(1)
                .setLastTimeStamp(4_000_000_000_000).setLastTimeUsed(3_999_999_999_999)
                .setTotalTimeInForeground(foreground).build()
        )
    }

    @Test
    fun packageChangesAndRemovalUpdateInstalledApps() = runBlocking {
        grantUsageAccess()
        val pm = shadowOf(context.packageManager)
        // The DAO the assertions read rows from, by package name.
        val dao = InstalledAppDaoFactory.create(context)
        // The first sync only keeps the device's sequence number; the next one marks what changed.
        pm.addChangedPackage(0, "com.example.before")
        InstalledAppManager.syncChangedPackages(context)
        pm.addChangedPackage(1, "com.example.added")
        InstalledAppManager.syncChangedPackages(context)
        assertNull(dao.findByPid("com.example.before"))
        // A package changed after the kept sequence number gets a row in UNKNOWN state until
        // something confirms the install.
        assertEquals(InstallState.UNKNOWN, dao.findByPid("com.example.added")!!.state)

        // Without package visibility the list comes from the database; usage since the change
        // confirms the install.
        addUsage("com.example.added", 5_000)
        val apps = InstalledAppManager.loadInstalledApps(context)!!
        assertEquals(InstallState.INSTALLED, apps.single { it.name == "com.example.added" }.state)
        // Agrees with the loaded list while the row exists; the same call with true is checked
        // after removal.
        assertTrue(InstalledAppManager.isAppInstalled(context, "com.example.added", false))

        // Delivered as the system does: to the receiver the manifest names for the intent.
        val removed = Intent(Intent.ACTION_PACKAGE_FULLY_REMOVED, Uri.parse("package:com.example.added"))
        // Finds the receiver declared for ACTION_PACKAGE_FULLY_REMOVED; single() fails the test if
        // the manifest declares none or more than one.
        val receiver = context.packageManager.queryBroadcastReceivers(removed, 0).single().activityInfo.name
        (Class.forName(receiver).getDeclaredConstructor().newInstance() as BroadcastReceiver)
            .onReceive(context, removed)
        // The row may still exist when onReceive returns, so the test polls for up to 30 s of real
        // time before asserting it is gone.
        val deadline = System.currentTimeMillis() + 30_000
        while (dao.findByPid("com.example.added") != null && System.currentTimeMillis() < deadline) Thread.sleep(100)
        assertNull(dao.findByPid("com.example.added"))
        assertFalse(InstalledAppManager.isAppInstalled(context, "com.example.added", true))
    }

    @Test
    fun inventoryListsInstalledPackagesWithUsage() = runBlocking {
        // With QUERY_ALL_PACKAGES the installed list comes from the package manager, not from the
        // database as in the first test.
        shadowOf(context).grantPermissions(Manifest.permission.QUERY_ALL_PACKAGES)
        grantUsageAccess()
        val pm = shadowOf(context.packageManager)
        // Three packages, each with firstInstallTime 1 000; the assertions below expect the
        // com.google.android.gms one to be left out of the list.
        for (pid in listOf("com.brinetia.brinetia", "com.example.puzzle", "com.google.android.gms")) {
            pm.installPackage(PackageInfo().apply { packageName = pid; firstInstallTime = 1_000 })
        }
        addUsage("com.example.puzzle", 90_000)
        // A game whose store link failed to open once joins the list with its offer.
        AppStorage.save(context, "click_fail_games", """[{"pid":"com.example.failed","oid":"offer","count":1}]""")

        // Expected true with com.brinetia.brinetia among the packages installed above.
        assertTrue(UserRepository().hasInstalledBrinetia(context))
        val apps = InstalledAppManager.getInstalledAppsWithStats(context)!!.associateBy { it.name }
        assertFalse("com.google.android.gms" in apps)
        // day7Time takes the 90 000 ms foreground total from the usage record added above.
        assertEquals(90_000, apps.getValue("com.example.puzzle").day7Time)
        assertEquals("offer", apps["com.example.failed"]?.originId)

        // Element 0 of the returned list is parsed as an object keyed by package name; d30 carries
        // the same 90 000 ms and fp the 1 000 first-install time.
        val json = JSONObject(InstalledAppManager.getInstalledAppsJson(context)[0]!!)
        assertEquals(90_000, json.getJSONObject("com.example.puzzle").getLong("d30"))
        assertEquals(1_000, json.getJSONObject("com.brinetia.brinetia").getLong("fp"))
    }
}
