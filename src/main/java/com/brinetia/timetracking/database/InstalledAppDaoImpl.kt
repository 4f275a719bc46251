/*
 * Implements InstalledAppDao by hand against Room's runtime: every method hands a Callable to
 * CoroutinesRoom.execute. Writes run inside a transaction, and reads go through a pooled
 * RoomSQLiteQuery and a cursor mapped column by column into InstalledApp. The state column holds
 * the enum's name, and the two companion helpers convert it, each throwing on text or values
 * outside INSTALLED, UNKNOWN and REMOVED. findOrInsert and isInstalled are not overridden, so the
 * interface's versions run on top of this class's findByPid and insert.
 */
package com.brinetia.timetracking.database

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import com.brinetia.timetracking.model.models.install.InstalledApp
import java.util.concurrent.Callable

/**
 * Takes AppDatabase but keeps it only as a RoomDatabase, which is all the transaction and query
 * calls need.
 */
class InstalledAppDaoImpl(
  __db: AppDatabase
) : InstalledAppDao {
  private val __db: RoomDatabase = __db

  private val __insertionAdapterOfInstalledApp: EntityInsertionAdapter<InstalledApp>

  init {
    // The adapter is built once here, given this DAO and the database, and shared by insert and
    // insertAll.
    this.__insertionAdapterOfInstalledApp = InstalledAppInsertAdapter(this,__db)
  }

  public override suspend fun insertAll(vararg apps: InstalledApp): Unit {
    // Passing true runs the block on Room's transaction executor and suspends until it finishes.
    CoroutinesRoom.execute(__db, true, object : java.util.concurrent.Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        // If any row throws, setTransactionSuccessful is skipped and endTransaction rolls back
        // every row of this call; an empty vararg simply commits nothing.
        try {
          __insertionAdapterOfInstalledApp.insert(apps)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  public override suspend fun insert(app: InstalledApp): Unit {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        __db.beginTransaction()
        // Same commit-or-roll-back pattern as insertAll, for a single row.
        try {
          __insertionAdapterOfInstalledApp.insert(app)
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  public override suspend fun deleteByPackageName(pid: String): Unit {
    CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        // The statement is compiled on each call and matches pid exactly with =, unlike the LIKE
        // lookups below; deleting an absent pid changes no rows and raises nothing.
        val _stmt = __db.compileStatement("DELETE FROM installed_app WHERE pid = ?")
        _stmt.bindString(1, pid)
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      }
    })
  }

  public override suspend fun getAll(): List<InstalledApp> {
    // Columns are listed explicitly in a fixed order, which lets the cursor indices below be
    // constants.
    val _sql: String = "SELECT `installed_app`.`pid` AS `pid`, `installed_app`.`state` AS `state`, `installed_app`.`last_state_update` AS `last_state_update`, `installed_app`.`when_installed` AS `when_installed`, `installed_app`.`day_one` AS `day_one`, `installed_app`.`day_seven` AS `day_seven`, `installed_app`.`day_thirty` AS `day_thirty`, `installed_app`.`timestamp` AS `timestamp`, `installed_app`.`launch_count` AS `launch_count`, `installed_app`.`last_used` AS `last_used` FROM installed_app"
    // Acquires a pooled query with zero argument slots; finalize below returns it to the pool.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // With a signal, cancelling the calling coroutine also cancels the running SQLite query.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // false marks a plain read, run on Room's query executor rather than in a write transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<InstalledApp>> {
      public override fun call(): List<InstalledApp> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Indices 0 to 9 follow the select list, so adding a column to InstalledApp means
          // changing the SQL, these indices and the constructor call together.
          val _cursorIndexOfPid: Int = 0
          val _cursorIndexOfState: Int = 1
          val _cursorIndexOfLastStateUpdate: Int = 2
          val _cursorIndexOfWhenInstalled: Int = 3
          val _cursorIndexOfDayOne: Int = 4
          val _cursorIndexOfDaySeven: Int = 5
          val _cursorIndexOfDayThirty: Int = 6
          val _cursorIndexOfTimestamp: Int = 7
          val _cursorIndexOfLaunchCount: Int = 8
          val _cursorIndexOfLastUsed: Int = 9
          val _result: MutableList<InstalledApp> = mutableListOf()
          // An empty table yields an empty list, never null.
          while (_cursor.moveToNext()) {
            val _item: InstalledApp
            val _tmpPid: String
            if (_cursor.isNull(_cursorIndexOfPid)) {
              _tmpPid = _cursor.getString(_cursorIndexOfPid)
            } else {
              _tmpPid = _cursor.getString(_cursorIndexOfPid)
            }
            // A NULL state column becomes a null state; any text other than the three enum names
            // throws and aborts the whole read.
            val _tmpState: InstalledApp.InstallState?
            _tmpState = __InstalledApp_InstallState_stringToState(_cursor.getString(_cursorIndexOfState))
            val _tmpLastStateUpdate: Long
            _tmpLastStateUpdate = _cursor.getLong(_cursorIndexOfLastStateUpdate)
            // when_installed is the only nullable column read here; every other numeric column is
            // read directly.
            val _tmpWhenInstalled: Long?
            if (_cursor.isNull(_cursorIndexOfWhenInstalled)) {
              _tmpWhenInstalled = null
            } else {
              _tmpWhenInstalled = _cursor.getLong(_cursorIndexOfWhenInstalled)
            }
            val _tmpDayOne: Long
            _tmpDayOne = _cursor.getLong(_cursorIndexOfDayOne)
            val _tmpDaySeven: Long
            _tmpDaySeven = _cursor.getLong(_cursorIndexOfDaySeven)
            val _tmpDayThirty: Long
            _tmpDayThirty = _cursor.getLong(_cursorIndexOfDayThirty)
            val _tmpTimestamp: Long
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp)
            val _tmpLaunchCount: Int
            _tmpLaunchCount = _cursor.getInt(_cursorIndexOfLaunchCount)
            val _tmpLastUsed: Long
            _tmpLastUsed = _cursor.getLong(_cursorIndexOfLastUsed)
            // Argument order must match InstalledApp's constructor: pid, state, last state update,
            // when installed, the day_one, day_seven and day_thirty values, timestamp, launch
            // count, last used.
            _item = InstalledApp(_tmpPid,_tmpState,_tmpLastStateUpdate,_tmpWhenInstalled,_tmpDayOne,_tmpDaySeven,_tmpDayThirty,_tmpTimestamp,_tmpLaunchCount,_tmpLastUsed)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed even when mapping throws.
          _cursor.close()
        }
      }

      // Releases the pooled statement only when the Callable is garbage-collected, not when the
      // query ends.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override suspend fun findByPid(pid: String?): InstalledApp? {
    // SELECT * relies on the table's column order matching the fixed indices below; LIKE makes %
    // and _ in pid act as wildcards and compares ASCII letters case-insensitively.
    val _sql: String = "SELECT * FROM installed_app WHERE pid LIKE ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // A null pid binds NULL, and pid LIKE NULL is never true, so the lookup returns null.
    if (pid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, pid)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<InstalledApp?> {
      public override fun call(): InstalledApp? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfPid: Int = 0
          val _cursorIndexOfState: Int = 1
          val _cursorIndexOfLastStateUpdate: Int = 2
          val _cursorIndexOfWhenInstalled: Int = 3
          val _cursorIndexOfDayOne: Int = 4
          val _cursorIndexOfDaySeven: Int = 5
          val _cursorIndexOfDayThirty: Int = 6
          val _cursorIndexOfTimestamp: Int = 7
          val _cursorIndexOfLaunchCount: Int = 8
          val _cursorIndexOfLastUsed: Int = 9
          val _result: InstalledApp?
          if (_cursor.moveToFirst()) {
            val _tmpPid: String
            if (_cursor.isNull(_cursorIndexOfPid)) {
              _tmpPid = _cursor.getString(_cursorIndexOfPid)
            } else {
              _tmpPid = _cursor.getString(_cursorIndexOfPid)
            }
            val _tmpState: InstalledApp.InstallState?
            _tmpState = __InstalledApp_InstallState_stringToState(_cursor.getString(_cursorIndexOfState))
            val _tmpLastStateUpdate: Long
            _tmpLastStateUpdate = _cursor.getLong(_cursorIndexOfLastStateUpdate)
            val _tmpWhenInstalled: Long?
            if (_cursor.isNull(_cursorIndexOfWhenInstalled)) {
              _tmpWhenInstalled = null
            } else {
              _tmpWhenInstalled = _cursor.getLong(_cursorIndexOfWhenInstalled)
            }
            val _tmpDayOne: Long
            _tmpDayOne = _cursor.getLong(_cursorIndexOfDayOne)
            val _tmpDaySeven: Long
            _tmpDaySeven = _cursor.getLong(_cursorIndexOfDaySeven)
            val _tmpDayThirty: Long
            _tmpDayThirty = _cursor.getLong(_cursorIndexOfDayThirty)
            val _tmpTimestamp: Long
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp)
            val _tmpLaunchCount: Int
            _tmpLaunchCount = _cursor.getInt(_cursorIndexOfLaunchCount)
            val _tmpLastUsed: Long
            _tmpLastUsed = _cursor.getLong(_cursorIndexOfLastUsed)
            _result = InstalledApp(_tmpPid,_tmpState,_tmpLastStateUpdate,_tmpWhenInstalled,_tmpDayOne,_tmpDaySeven,_tmpDayThirty,_tmpTimestamp,_tmpLaunchCount,_tmpLastUsed)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  public override suspend fun findByPidAndState(pid: String?, state: InstalledApp.InstallState?):
      InstalledApp? {
    // Both parameters are compared with LIKE, and the state is matched against its stored name.
    val _sql: String = "SELECT * FROM installed_app WHERE pid LIKE ? AND state LIKE ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    if (pid == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, pid)
    }
    _argIndex = 2
    val _tmp: String?
    _tmp = __InstalledApp_InstallState_enumToString(state)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // Same read path as findByPid; returns the first row meeting both conditions, or null.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<InstalledApp?> {
      public override fun call(): InstalledApp? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfPid: Int = 0
          val _cursorIndexOfState: Int = 1
          val _cursorIndexOfLastStateUpdate: Int = 2
          val _cursorIndexOfWhenInstalled: Int = 3
          val _cursorIndexOfDayOne: Int = 4
          val _cursorIndexOfDaySeven: Int = 5
          val _cursorIndexOfDayThirty: Int = 6
          val _cursorIndexOfTimestamp: Int = 7
          val _cursorIndexOfLaunchCount: Int = 8
          val _cursorIndexOfLastUsed: Int = 9
          val _result: InstalledApp?
          if (_cursor.moveToFirst()) {
            val _tmpPid: String
            if (_cursor.isNull(_cursorIndexOfPid)) {
              _tmpPid = _cursor.getString(_cursorIndexOfPid)
            } else {
              _tmpPid = _cursor.getString(_cursorIndexOfPid)
            }
            val _tmpState: InstalledApp.InstallState?
            _tmpState = __InstalledApp_InstallState_stringToState(_cursor.getString(_cursorIndexOfState))
            val _tmpLastStateUpdate: Long
            _tmpLastStateUpdate = _cursor.getLong(_cursorIndexOfLastStateUpdate)
            val _tmpWhenInstalled: Long?
            if (_cursor.isNull(_cursorIndexOfWhenInstalled)) {
              _tmpWhenInstalled = null
            } else {
              _tmpWhenInstalled = _cursor.getLong(_cursorIndexOfWhenInstalled)
            }
            val _tmpDayOne: Long
            _tmpDayOne = _cursor.getLong(_cursorIndexOfDayOne)
            val _tmpDaySeven: Long
            _tmpDaySeven = _cursor.getLong(_cursorIndexOfDaySeven)
            val _tmpDayThirty: Long
            _tmpDayThirty = _cursor.getLong(_cursorIndexOfDayThirty)
            val _tmpTimestamp: Long
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp)
            val _tmpLaunchCount: Int
            _tmpLaunchCount = _cursor.getInt(_cursorIndexOfLaunchCount)
            val _tmpLastUsed: Long
            _tmpLastUsed = _cursor.getLong(_cursorIndexOfLastUsed)
            _result = InstalledApp(_tmpPid,_tmpState,_tmpLastStateUpdate,_tmpWhenInstalled,_tmpDayOne,_tmpDaySeven,_tmpDayThirty,_tmpTimestamp,_tmpLaunchCount,_tmpLastUsed)
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      protected fun finalize() {
        _statement.release()
      }
    })
  }

  companion object {
    /**
     * Maps each of the three states to its constant name, which is the text stored in and compared
     * against the state column.
     */
    internal fun __InstalledApp_InstallState_enumToString(value: InstalledApp.InstallState?): String? {
      if (value == null) {
        return null
      }
      return when (value) {
        InstalledApp.InstallState.INSTALLED -> "INSTALLED"
        InstalledApp.InstallState.UNKNOWN -> "UNKNOWN"
        InstalledApp.InstallState.REMOVED -> "REMOVED"
        else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: " +
          value)
      }
    }

    /**
     * Inverse of enumToString, used for rows read back from the table.
     */
    private fun __InstalledApp_InstallState_stringToState(value: String?): InstalledApp.InstallState? {
      if (value == null) {
        return null
      }
      // Matching is exact and case-sensitive, so text such as lower-case installed stored by other
      // code throws IllegalArgumentException.
      return when (value) {
        "INSTALLED" -> InstalledApp.InstallState.INSTALLED
        "UNKNOWN" -> InstalledApp.InstallState.UNKNOWN
        "REMOVED" -> InstalledApp.InstallState.REMOVED
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " +
          value)
      }
    }
  }
}
