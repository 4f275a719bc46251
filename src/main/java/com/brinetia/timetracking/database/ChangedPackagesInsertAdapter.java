/*
 * Binds a ChangedPackages entity to an insert-or-replace statement on changed_packages, storing
 * its package list as a JSON string from GsonListConverter. Bind indices start at 1 and follow the
 * column order in the query.
 */
package com.brinetia.timetracking.database;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brinetia.timetracking.model.models.install.ChangedPackages;

import json.GsonListConverter;

class ChangedPackagesInsertAdapter extends EntityInsertionAdapter<ChangedPackages> {
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `changed_packages` (`sequence_number`,`changed_packages`,`request_time`) VALUES (?,?,?)";
    }

    public final void bind(SupportSQLiteStatement supportSQLiteStatement, ChangedPackages changedPackages) {
        supportSQLiteStatement.bindLong(1, changedPackages.getSequenceNumber());
        String jsonString = GsonListConverter.toJsonString(changedPackages.getChangedPackages());
        // changed_packages is NOT NULL with no default, so if the converter returns null, SQLite
        // rejects the row.
        if (jsonString == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, jsonString);
        }
        supportSQLiteStatement.bindLong(3, changedPackages.getRequestTime());
    }

    public ChangedPackagesInsertAdapter(AppDatabase appDatabase) {
        super(appDatabase);
    }
}
