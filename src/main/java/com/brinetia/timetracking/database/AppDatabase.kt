/*
 * Declares the Room database that holds the installed-app and changed-package tables, with list
 * columns converted by GsonListConverter. It keeps one process-wide instance that both DAO
 * factories reach through getOrCreate.
 */
package com.brinetia.timetracking.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.brinetia.timetracking.model.models.install.ChangedPackages
import com.brinetia.timetracking.model.models.install.InstalledApp
import db.RoomDatabaseHolder
import json.GsonListConverter

@Database(
    entities = [InstalledApp::class, ChangedPackages::class],
    version = 1
)
@TypeConverters(GsonListConverter::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun installedAppDao(): InstalledAppDao

    abstract fun changedPackagesDao(): ChangedPackagesDao

    companion object AppDatabaseProvider : RoomDatabaseHolder<AppDatabase>() {
        @Volatile
        private var instance: AppDatabase? = null

        fun getOrCreate(context: Context): AppDatabase {
            // Reads the volatile field once into a local, so the null check and the final return
            // see the same value.
            val instance = this.instance
            if (instance == null) {
                synchronized(this) {
                    // The application context keeps the cached database from holding an activity.
                    // A version change drops and rebuilds the tables instead of migrating them,
                    // and multi-instance invalidation spreads writes between processes.
                    val database = Room.databaseBuilder(
                        context.applicationContext,
                        AppDatabase::class.java,
                        "timetracking-app-database"
                    )
                        .fallbackToDestructiveMigration()
                        .enableMultiInstanceInvalidation()
                        .build()
                    this.instance = database
                    return database
                }
            }
            return instance
        }
    }
}
