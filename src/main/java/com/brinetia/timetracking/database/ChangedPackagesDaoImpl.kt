/*
 * Reads and writes the changed_packages table through Room's coroutine helpers: insertAll hands
 * the rows to a callable built with this DAO, and getAll queries every row and decodes each into
 * ChangedPackages.
 */
package com.brinetia.timetracking.database

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import com.brinetia.timetracking.model.models.install.ChangedPackages
import json.GsonListConverter
import java.util.concurrent.Callable

/**
 * Room-style implementation of ChangedPackagesDao.
 */
class ChangedPackagesDaoImpl(
  @JvmField val __db: AppDatabase
) : ChangedPackagesDao {

  @JvmField
  internal val __insertionAdapterOfChangedPackages = ChangedPackagesInsertAdapter(__db)

  public override suspend fun insertAll(vararg changedPackages: ChangedPackages) {
    // true runs the insert callable inside a database transaction.
    CoroutinesRoom.execute(__db, true, ChangedPackagesInsertCallable(this, changedPackages))
  }

  public override suspend fun getAll(): List<ChangedPackages> {
    val _statement = RoomSQLiteQuery.acquire("SELECT `sequence_number`, `changed_packages`, `request_time` FROM changed_packages", 0)
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), object : Callable<List<ChangedPackages>> {
      public override fun call(): List<ChangedPackages> {
        val _cursor = query(__db, _statement, false, null)
        try {
          val _result = mutableListOf<ChangedPackages>()
          while (_cursor.moveToNext()) {
            // Columns are read by position in the SELECT order; index 1 holds a string that
            // GsonListConverter turns into a list.
            _result.add(ChangedPackages(_cursor.getInt(0), GsonListConverter.stringsToListOfStrings(_cursor.getString(1)), _cursor.getLong(2)))
          }
          return _result
        } finally {
          // Runs even if decoding throws, so the cursor closes and the statement is released.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }
}
