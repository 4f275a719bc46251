package com.brinetia.timetracking.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.brinetia.timetracking.model.models.install.InstalledApp

@Dao
interface InstalledAppDao {

    /**
     * A duplicate key aborts the insert and the call throws.
     */
    @Insert
    suspend fun insertAll(vararg apps: InstalledApp)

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

}
