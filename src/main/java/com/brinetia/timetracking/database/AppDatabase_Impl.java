/*
 * Concrete Room database for the time-tracking data. It builds the SQLite open helper wired to
 * AppDatabaseSchemaDelegate, creates an invalidation tracker over installed_app and
 * changed_packages, and lazily makes one DAO of each kind. Static accessors expose protected
 * RoomDatabase state (callbacks, database reference, tracker setup) to the delegate, which cannot
 * reach it from outside Room's package. clearAllTables empties both tables in one transaction,
 * then compacts the file. No type converters, auto-migration specs or auto-migrations are
 * declared, so those collections are all empty.
 */
package com.brinetia.timetracking.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * volatile lets the double-checked lazy init publish a fully built DAO to other threads.
     */
    public volatile InstalledAppDaoImpl installedAppDao;
    public volatile ChangedPackagesDaoImpl changedPackagesDao;

    // Accessors for protected RoomDatabase members used by the schema delegate.
    public static List<? extends RoomDatabase.Callback> getCallbacks(AppDatabase_Impl database) {
        return database.mCallbacks;
    }

    public static void setDatabase(AppDatabase_Impl database, SupportSQLiteDatabase sqliteDatabase) {
        database.mDatabase = sqliteDatabase;
    }

    public static void initInvalidationTracker(AppDatabase_Impl database, SupportSQLiteDatabase sqliteDatabase) {
        database.internalInitInvalidationTracker(sqliteDatabase);
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // The last two arguments are the identity hash and a legacy hash Room also accepts; the
        // first must equal the value createAllTables writes into room_master_table.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new AppDatabaseSchemaDelegate(this), "1cb52c50808e4284382f253895f61702", "c7a357790fcb3a0141caede440f64800");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory from the builder configuration creates the helper, so the builder chooses
        // which SQLite implementation is used.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no FTS shadow tables and no views.
        final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "installed_app","changed_packages");
    }

    @Override
    public final void clearAllTables() {
        // Throws on the main thread, since the deletes and VACUUM block on disk I/O.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `installed_app`");
            _db.execSQL("DELETE FROM `changed_packages`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Being in finally, the checkpoint also runs when a delete throws; a full WAL
            // checkpoint writes pending pages into the main file. VACUUM is skipped while an outer
            // transaction is open, because SQLite cannot vacuum inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(InstalledAppDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ChangedPackagesDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List<Migration> getAutoMigrations(
            final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
        return _autoMigrations;
    }

    @Override
    public final InstalledAppDao installedAppDao() {
        // Once the DAO exists it is returned without locking; the second null check under the lock
        // stops two threads from each building one.
        if (installedAppDao != null) {
            return installedAppDao;
        } else {
            synchronized(this) {
                if(installedAppDao == null) {
                    installedAppDao = new InstalledAppDaoImpl(this);
                }
                return installedAppDao;
            }
        }
    }

    @Override
    public final ChangedPackagesDao changedPackagesDao() {
        if (changedPackagesDao != null) {
            return changedPackagesDao;
        } else {
            synchronized(this) {
                if(changedPackagesDao == null) {
                    changedPackagesDao = new ChangedPackagesDaoImpl(this);
                }
                return changedPackagesDao;
            }
        }
    }
}
