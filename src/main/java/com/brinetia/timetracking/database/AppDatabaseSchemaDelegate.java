/*
 * Gives Room's open helper the version 1 schema of the time-tracking database: SQL that creates
 * and drops the installed_app and changed_packages tables, and a check that the tables on disk
 * match. It also runs lifecycle steps on create, open and destructive migration, passing each to
 * the callbacks registered on the owning AppDatabase_Impl. It reaches those callbacks through that
 * class's static accessors. On open it stores the database and starts invalidation tracking before
 * any callback runs.
 */
package com.brinetia.timetracking.database;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

class AppDatabaseSchemaDelegate extends RoomOpenHelper.Delegate {
    public final AppDatabase_Impl database;

    public AppDatabaseSchemaDelegate(AppDatabase_Impl appDatabase) {
        // Room compares this version with the one stored in the file to decide whether to create,
        // migrate or simply open.
        super(1);
        this.database = appDatabase;
    }

    public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `installed_app` (`pid` TEXT NOT NULL, `state` TEXT NOT NULL, `last_state_update` INTEGER NOT NULL, `when_installed` INTEGER NOT NULL, `day_one` INTEGER NOT NULL, `day_seven` INTEGER NOT NULL, `day_thirty` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `launch_count` INTEGER NOT NULL, `last_used` INTEGER NOT NULL, PRIMARY KEY(`pid`))");
        // request_time is the primary key, so with the adapter's INSERT OR REPLACE, a second row
        // with the same request time overwrites the first.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `changed_packages` (`sequence_number` INTEGER NOT NULL, `changed_packages` TEXT NOT NULL, `request_time` INTEGER NOT NULL, PRIMARY KEY(`request_time`))");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room checks this stored hash on later opens; it must equal the identity hash
        // AppDatabase_Impl passes to RoomOpenHelper, or opening fails as a schema mismatch.
        supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1cb52c50808e4284382f253895f61702')");
    }

    public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `installed_app`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `changed_packages`");
        // The callback list can be null when none were registered; callbacks run in list order
        // after both tables are dropped.
        if (AppDatabase_Impl.getCallbacks(this.database) != null) {
            int size = AppDatabase_Impl.getCallbacks(this.database).size();
            for (int i = 0; i < size; i++) {
                AppDatabase_Impl.getCallbacks(this.database).get(i).onDestructiveMigration(supportSQLiteDatabase);
            }
        }
    }

    public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        if (AppDatabase_Impl.getCallbacks(this.database) != null) {
            int size = AppDatabase_Impl.getCallbacks(this.database).size();
            for (int i = 0; i < size; i++) {
                AppDatabase_Impl.getCallbacks(this.database).get(i).onCreate(supportSQLiteDatabase);
            }
        }
    }

    public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        // The database reference and tracker are set first, so that callbacks see a fully opened
        // RoomDatabase.
        AppDatabase_Impl.setDatabase(this.database, supportSQLiteDatabase);
        AppDatabase_Impl.initInvalidationTracker(this.database, supportSQLiteDatabase);
        if (AppDatabase_Impl.getCallbacks(this.database) != null) {
            int size = AppDatabase_Impl.getCallbacks(this.database).size();
            for (int i = 0; i < size; i++) {
                AppDatabase_Impl.getCallbacks(this.database).get(i).onOpen(supportSQLiteDatabase);
            }
        }
    }

    public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Drops Room's FTS content-sync triggers ahead of any migration.
        DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
    }

    public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
    }

    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Column arguments are name, affinity, not-null, position in the primary key (0 = not in
        // it), default value, and created-from (1 = from the entity); pid is the only column at
        // position 1, so it alone is the key.
        HashMap hashMap = new HashMap(10);
        hashMap.put("pid", new TableInfo.Column("pid", "TEXT", true, 1, null, 1));
        hashMap.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
        hashMap.put("last_state_update", new TableInfo.Column("last_state_update", "INTEGER", true, 0, null, 1));
        hashMap.put("when_installed", new TableInfo.Column("when_installed", "INTEGER", true, 0, null, 1));
        hashMap.put("day_one", new TableInfo.Column("day_one", "INTEGER", true, 0, null, 1));
        hashMap.put("day_seven", new TableInfo.Column("day_seven", "INTEGER", true, 0, null, 1));
        hashMap.put("day_thirty", new TableInfo.Column("day_thirty", "INTEGER", true, 0, null, 1));
        hashMap.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        hashMap.put("launch_count", new TableInfo.Column("launch_count", "INTEGER", true, 0, null, 1));
        hashMap.put("last_used", new TableInfo.Column("last_used", "INTEGER", true, 0, null, 1));
        // The empty sets mean no foreign keys and no indices. TableInfo.read gets the actual
        // layout from the file, and equals compares columns, foreign keys and indices.
        TableInfo tableInfo = new TableInfo("installed_app", hashMap, new HashSet(0), new HashSet(0));
        TableInfo read = TableInfo.read(supportSQLiteDatabase, "installed_app");
        // Validation stops at the first table that differs, and the message names the table and
        // entity class with expected and found layouts.
        if (!tableInfo.equals(read)) {
            return new RoomOpenHelper.ValidationResult(false, "installed_app(com.brinetia.timetracking.model.models.install.InstalledApp).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
        }
        HashMap hashMap2 = new HashMap(3);
        hashMap2.put("sequence_number", new TableInfo.Column("sequence_number", "INTEGER", true, 0, null, 1));
        hashMap2.put("changed_packages", new TableInfo.Column("changed_packages", "TEXT", true, 0, null, 1));
        hashMap2.put("request_time", new TableInfo.Column("request_time", "INTEGER", true, 1, null, 1));
        TableInfo tableInfo2 = new TableInfo("changed_packages", hashMap2, new HashSet(0), new HashSet(0));
        TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "changed_packages");
        // A valid result needs both tables to match.
        if (tableInfo2.equals(read2)) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
        return new RoomOpenHelper.ValidationResult(false, "changed_packages(com.brinetia.timetracking.model.models.install.ChangedPackages).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
    }
}
