package com.brinetia.timetracking.database

import android.content.Context
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brinetia.timetracking.model.models.install.InstalledApp

@Dao
interface InstalledAppDao {

    /**
     * A duplicate key replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(vararg apps: InstalledApp)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(app: InstalledApp)

    @Query("SELECT * FROM installed_app")
    suspend fun getAll(): List<InstalledApp>

    /**
     * SQLite LIKE ignores ASCII case and treats % and _ in pid as wildcards. Only the first
     * matching row is returned.
     */
    @Query("SELECT * FROM installed_app WHERE pid LIKE :pid")
    suspend fun findByPid(pid: String?): InstalledApp?

    @Query("SELECT * FROM installed_app WHERE pid LIKE :pid AND state LIKE :state")
    suspend fun findByPidAndState(pid: String?, state: InstalledApp.InstallState?): InstalledApp?

    @Query("DELETE FROM installed_app WHERE pid = :pid")
    suspend fun deleteByPackageName(pid: String)

    /**
     * Returns the stored row, or stores a new one in the given state and returns it.
     */
    suspend fun findOrInsert(pid: String, state: InstalledApp.InstallState): InstalledApp? {
        return findByPid(pid) ?: InstalledApp(pid, state).also { insert(it) }
    }

    /**
     * True for an INSTALLED row; forceLoad also counts a pending (UNKNOWN) row as installed.
     */
    suspend fun isInstalled(pid: String, forceLoad: Boolean): Boolean {
        val state = findByPid(pid)?.state ?: return false
        return state == InstalledApp.InstallState.INSTALLED ||
            (forceLoad && state == InstalledApp.InstallState.UNKNOWN)
    }

    /**
     * Every dao built here comes from the shared AppDatabase instance.
     */
    object InstalledAppDaoFactory {
        fun create(context: Context): InstalledAppDao {
            return AppDatabase.getOrCreate(context).installedAppDao()
        }
    }

}
