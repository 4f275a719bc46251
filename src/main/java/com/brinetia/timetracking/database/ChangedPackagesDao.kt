/*
 * Room DAO for the changed_packages table: it appends rows and reads them all back, and its nested
 * factory takes it from the shared AppDatabase.
 */
package com.brinetia.timetracking.database

import android.content.Context
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.brinetia.timetracking.model.models.install.ChangedPackages

@Dao
interface ChangedPackagesDao {

    /**
     * No conflict strategy is set, so a row whose key is already stored makes the insert fail.
     */
    @Insert
    suspend fun insertAll(vararg changedPackages: ChangedPackages)

    @Query("SELECT * FROM changed_packages")
    suspend fun getAll(): List<ChangedPackages>

    object ChangedPackagesDaoFactory {
        fun create(context: Context): ChangedPackagesDao {
            return AppDatabase.getOrCreate(context).changedPackagesDao()
        }
    }

}
